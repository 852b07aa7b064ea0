package ixmevio.english.xinotes;

import androidx.appcompat.app.AppCompatActivity;

/** The main menu screen. */
public class IndexActivity extends AppCompatActivity {
}
