/*
 * Question screen opened by CorrectActivity's previous button and by its own navigation buttons.
 * onStart looks up the video and image for the id through dbHelper and starts playback. When
 * playback ends, the video is swapped for the image, prompt, options and submit button. Submit
 * sends the checked option's text to CorrectActivity, while previous and skip move the id down or
 * up by one.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

public class NextActivity extends AppCompatActivity {

    /**
     * pButton goes back, nsButton submits the answer and nButton skips ahead.
     */
    Button pButton,nsButton,nButton;
    RadioGroup rgN;
    dbHelper helper;
    ImageView imgview;
    TextView txtview;
    /**
     * Question id from the SESSION_ID extra, read once in onCreate and used by every listener
     * below.
     */
    String s;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);
        s = getIntent().getStringExtra("SESSION_ID");
    }

    @Override
    protected void onStart() {
        super.onStart();
        final VideoView video = findViewById(R.id.videoView);
        imgview = findViewById(R.id.imageView2);


        helper=new dbHelper();
        // setByID must run before the getters, which otherwise return null; an id dbHelper has no
        // case for also leaves both names null.
        helper.setByID(s);
        video.setVideoPath(helper.getVideoFile_NAME());
        // getIdentifier turns the image name into a drawable resource id, or returns 0 when no
        // drawable has that name.
        int res = getResources().getIdentifier(helper.getImageFile_NAME(), "drawable", getPackageName());
        imgview.setImageResource(res);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(video);
        video.setMediaController(mediaController);
        video.start();

        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                video.setVisibility(View.INVISIBLE);
                imgview.setVisibility(View.VISIBLE);
                // Once playback finishes, the video is hidden and the prompt, radio group and
                // submit button are shown in its place.
                txtview=findViewById(R.id.textView2);
                txtview.setVisibility(View.VISIBLE);
                rgN=findViewById(R.id.rg);
                rgN.setVisibility(View.VISIBLE);
                nsButton=findViewById(R.id.btnSubmitNext);
                nsButton.setVisibility(View.VISIBLE);
            }
        });

        pButton = findViewById(R.id.btnPrevious);
        nsButton = findViewById(R.id.btnSubmitNext);
        nButton = findViewById(R.id.btnNNext);

        pButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent;
                // Id 2 goes back to SelectActivity and any other id reopens NextActivity. Either
                // way the id drops by one, so "4" opens "3".
                if(Integer.parseInt(s)==2)
                     myintent = new Intent(getApplicationContext(), SelectActivity.class);
                else
                     myintent=new Intent(getApplicationContext(), NextActivity.class);
                myintent.putExtra("SESSION_ID",String.valueOf(Integer.parseInt(s)-1));
                startActivity(myintent);
                finish();
            }
        });

        //When submit button is clicked

        nsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RadioGroup radioCoGroup=findViewById(R.id.rg);
                // Returns View.NO_ID when no option is checked; submit then does nothing.
                int selectedId=radioCoGroup.getCheckedRadioButtonId();
                if(selectedId==View.NO_ID)
                    return;
                RadioButton radioAns=findViewById(selectedId);
                Intent myintent= new Intent(getApplicationContext(),CorrectActivity.class);
                myintent.putExtra("SESSION_ID",s);
                // The extra is the checked button's label, and CorrectActivity compares it with
                // "A", "B" or "C". A correct verdict therefore needs the labels to be exactly
                // those letters.
                myintent.putExtra("SESSION_ANS",radioAns.getText());
                startActivity(myintent);
                finish();
            }

        });

        nButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent;
                // "6" is the last question, so the flow returns to MainActivity with id "0", as it
                // does from CorrectActivity. Otherwise it skips ahead without answering; the id from
                // the intent is advanced by one, so "2" becomes "3".
                if(s.equals("6"))
                    myintent = new Intent(getApplicationContext(), MainActivity.class).putExtra("SESSION_ID","0");
                else {
                    myintent = new Intent(getApplicationContext(), NextActivity.class);
                    myintent.putExtra("SESSION_ID",String.valueOf(Integer.parseInt(s)+1));
                }
                startActivity(myintent);
                finish();
            }
        });
    }
}
