/*
 * Sets the activity_contacts_main layout and then calls finish() in onCreate, so the activity
 * closes right after it is created.
 */
package com.garralin.cq_contacts.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garralin.cq_contacts.R;

public class ContactsMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_main);
        finish();
    }
}
