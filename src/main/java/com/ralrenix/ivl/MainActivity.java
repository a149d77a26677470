/*
 * Start screen whose button opens the first question in SelectActivity with id "1". It then
 * finishes itself, so pressing back from the quiz does not return to it.
 */
package com.ralrenix.ivl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    Button startButton;
    TextView etext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        }
    //Clicking start button
    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached in onStart, so it is set again each time the activity becomes
        // visible.
        startButton=findViewById(R.id.button);

        startButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myintent = new Intent(getApplicationContext(), SelectActivity.class);
                myintent.putExtra("SESSION_ID", "1");
                startActivity(myintent);
                finish();
            }
        });

    }
}
