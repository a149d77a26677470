/*
 * Question screen for the first id and for each id that CorrectActivity advances to. It plays the
 * id's video from dbHelper; when playback ends, it hides the video and shows the question image,
 * prompt and options. Choosing an option at once opens CorrectActivity with the id and the letter
 * for the option's position, with no submit step.
 */
package com.ralrenix.ivl;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

public class SelectActivity extends AppCompatActivity {


    Button nButton,hButton,sButton;
    RadioGroup SelectRG;
    dbHelper helper;
    ImageView imgview;
    TextView txt2;
    /**
     * Question id from SESSION_ID, read in onCreate and used by both listeners below.
     */
    String s;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        s = getIntent().getStringExtra("SESSION_ID");
    }

    @Override
    protected void onStart() {
        super.onStart();

// Playing the video upto completion
        final VideoView video = findViewById(R.id.videoView);
        helper=new dbHelper();
        helper.setByID(s);
        video.setVideoPath(helper.getVideoFile_NAME());
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(video);
        video.setMediaController(mediaController);
        video.start();

        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The image name comes from a fresh helper for the same id when playback
                // completes; getIdentifier returns 0 if no drawable has that name.
                helper=new dbHelper();
                helper.setByID(s);
                video.setVisibility(View.INVISIBLE);

                imgview = findViewById(R.id.imageView2);
                int res = getResources().getIdentifier(helper.getImageFile_NAME(), "drawable", getPackageName());
                imgview.setImageResource(res);
                imgview.setVisibility(View.VISIBLE);

                txt2=findViewById(R.id.textView2);
                txt2.setVisibility(View.VISIBLE);
                SelectRG=findViewById(R.id.rg);
                SelectRG.setVisibility(View.VISIBLE);

            }
        });


// Radio button on clicklistener
        RadioGroup radio =  findViewById(R.id.rg);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radio.findViewById(checkedId);
                // The letter depends on the button's position in the group, not on its view id:
                // the first child gives "A", the second "B" and the third "C". Any other index
                // matches no case, and nothing happens. Calling finish() after startActivity
                // removes this screen from the back stack.
                int index = radio.indexOfChild(radioButton);
                switch(index){
                    case 0:
                        Intent myintent = new Intent(getApplicationContext(), CorrectActivity.class);
                        myintent.putExtra("SESSION_ID",s);
                        myintent.putExtra("SESSION_ANS","A");
                        startActivity(myintent);
                        finish();
                        break;
                    case 1:
                        myintent = new Intent(getApplicationContext(), CorrectActivity.class);
                        myintent.putExtra("SESSION_ID",s);
                        myintent.putExtra("SESSION_ANS","B");
                        startActivity(myintent);
                        finish();
                        break;
                    case 2:
                        myintent = new Intent(getApplicationContext(), CorrectActivity.class);
                        myintent.putExtra("SESSION_ID",s);
                        myintent.putExtra("SESSION_ANS","C");
                        startActivity(myintent);
                        finish();
                        break;
                }
            }
        });
    }
}
