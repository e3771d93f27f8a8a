/*
 * Collects an email address, a free-text suggestion and three star ratings, and submits them to a
 * feedback service when Send is tapped. Send checks its inputs one at a time in a fixed order:
 * email present, email format, interface rating, experience rating, overall rating. It stops at
 * the first failure with a toast naming it. Only when every check passes is a POST request added
 * to a Volley queue. The queue is created on first use and stopped in onDestroy.
 */
package com.music.editor.audioeditor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.music.editor.audioeditor.R;

import app.callbacks.FeedBackErrorListener;
import app.callbacks.FeedBackRequest;
import app.callbacks.FeedBackResponseListener;

public class FeedBackActivity extends AppCompatActivity {

    public EditText mail;
    public EditText suggestion;
    public Button send;
    public RatingBar uiRating;
    public RatingBar experienceRating;
    public RatingBar overallRating;
    public String emailValidation;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        mail = findViewById(R.id.edit_text);
        suggestion = findViewById(R.id.suggesion);
        send = findViewById(R.id.send);
        uiRating = findViewById(R.id.uirate);
        experienceRating = findViewById(R.id.exprate);
        overallRating = findViewById(R.id.rate);
        emailValidation = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check uses the raw text, but the format check trims it first. An
                // input of only spaces passes the first check and then fails the format check.
                if(!mail.getText().toString().equals("")){
                    if(mail.getText().toString().trim().matches(emailValidation)) {
                        // A rating of 0.0 means the user has not touched that bar, so it counts as
                        // missing.
                        if (uiRating.getRating() != 0.0) {
                            if (experienceRating.getRating() != 0.0) {
                                if (overallRating.getRating() != 0.0) {
                                    // Every valid tap adds a request to the screen's one queue, so
                                    // repeated taps send repeated submissions.
                                    FeedBackRequest feedBackRequest = new FeedBackRequest(FeedBackActivity.this, Request.Method.POST, "http://www.feedback-service.example/Wedding/index.php", new FeedBackResponseListener(FeedBackActivity.this), new FeedBackErrorListener(FeedBackActivity.this));
                                    if (requestQueue == null) {
                                        requestQueue = Volley.newRequestQueue(FeedBackActivity.this);
                                    }
                                    requestQueue.add(feedBackRequest);
                                } else
                                    Toast.makeText(FeedBackActivity.this.getApplicationContext(), "Please Give Overall Ratings.", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(FeedBackActivity.this.getApplicationContext(), "Please Give Experience Ratings.", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(FeedBackActivity.this.getApplicationContext(), "Please Give User Interface Ratings.", Toast.LENGTH_SHORT).show();
                    }
                    else
                        Toast.makeText(FeedBackActivity.this.getApplicationContext(), "Enter Valid Email Address", Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(FeedBackActivity.this.getApplicationContext(), "Please Enter Your Email", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue ends its dispatch threads, so a submission still pending when the
            // screen closes is not sent.
            requestQueue.stop();
        }
    }
}
