/*
 * Shows the verdict for one answered question. onCreate only stores the question id and the chosen
 * letter from the launching intent. onStart binds the views, shows the selection, compares the
 * letter with a fixed key for that id and attaches the two navigation listeners, which reuse the
 * stored id. Ids run from "1" to "6", and "6" is treated as the last question.
 */
package com.ralrenix.ivl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CorrectActivity extends AppCompatActivity {

    /**
     * pCorrect1 is the previous button and nCorrect1 the next button; both are bound in onStart.
     */
    Button pCorrect1,nCorrect1;
    /**
     * s is the question id and ans is the chosen answer, both read from intent extras in onCreate.
     */
    String s,ans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct);
        s=getIntent().getStringExtra("SESSION_ID");
        ans=getIntent().getStringExtra("SESSION_ANS");
    }

    @Override
    protected void onStart() {
        super.onStart();
        pCorrect1 = findViewById(R.id.btnpCorrect);
        nCorrect1 = findViewById(R.id.btnNCorrect);
        final TextView txtViewRight=findViewById(R.id.txtViewCorrect);
        TextView txtViewA=findViewById(R.id.txtViewYHC);
        // ans is shown exactly as the sender put it in SESSION_ANS, whether that is a letter or a
        // radio button's text.
        txtViewA.setText("You have Selected  -> "+ans);
        // The answer key has one block per id: 1→A, 2→B, 3→C, 4→B, 5→C, 6→C. Only the block whose
        // id matches s writes the verdict, so an id outside "1" to "6" leaves the verdict view
        // unchanged. A match needs exact string equality: id "4" with ans "B" prints the correct
        // message, but "b" does not.
        if(s.equals("1") && ans.equals("A")) {
            txtViewRight.setText("This is the correct answer. ");
        }else if(s.equals("1")){
            txtViewRight.setText("This is not most obvious choice. " + "\n  \t\t\t\t\t"+" Correct one is A. ");
        }

        if(s.equals("2") && ans.equals("B")) {
            txtViewRight.setText("This is the correct answer. ");
        }else if(s.equals("2")){
            txtViewRight.setText("This is not most obvious choice. "+ "\n  \t\t\t\t\t"+" Correct one is B. ");
        }

        if(s.equals("3") && ans.equals("C")) {
            txtViewRight.setText("This is the correct answer. ");
        }else if(s.equals("3")){
            txtViewRight.setText("This is not most obvious choice. "+ "\n  \t\t\t\t\t"+" Correct one is C. ");
        }

        if(s.equals("4") && ans.equals("B")) {
            txtViewRight.setText("This is the correct answer. ");
        }else if(s.equals("4")){
            txtViewRight.setText("This is not most obvious choice. "+ "\n  \t\t\t\t\t"+" Correct one is B. ");
        }

        if(s.equals("5") && ans.equals("C")) {
            txtViewRight.setText("This is the correct answer. ");
        }else if(s.equals("5")){
            txtViewRight.setText("This is not most obvious choice. " + "\n  \t\t\t\t\t"+" Correct one is C. ");
        }

        if(s.equals("6") && ans.equals("C")) {
            txtViewRight.setText("This is the correct answer. ");
        }else if(s.equals("6")){
            txtViewRight.setText("This is not most obvious choice. " + "\n  \t\t\t\t\t"+" Correct one is C. ");
        }

// pCorrect1 for Previous Button
        pCorrect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent;
                // Id "1" goes back to SelectActivity and any other id goes to NextActivity. Both
                // get the unchanged id, so the same question is shown again.
                if ("1".equals(getIntent().getStringExtra("SESSION_ID"))) {
                     myintent = new Intent(getApplicationContext(), SelectActivity.class);
                } else {
                     myintent = new Intent(getApplicationContext(), NextActivity.class);
                }
                myintent.putExtra("SESSION_ID",s);
                startActivity(myintent);
                finish();
            }
        });
// nCorrect1 for Next Button
        nCorrect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After id "6" the flow restarts at MainActivity with id "0". Otherwise
                // SelectActivity opens with the id advanced by one, so "3" becomes "4";
                // Integer.parseInt needs s to be numeric.
                if(s.equals("6")){
                    Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                    myintent.putExtra("SESSION_ID","0");
                    startActivity(myintent);
                    finish();
                }
                else{
                    Intent myintent = new Intent(getApplicationContext(), SelectActivity.class);
                    myintent.putExtra("SESSION_ID", String.valueOf(Integer.parseInt(s)+1));
                    startActivity(myintent);
                    finish();
                }
            }
        });
    }
}
