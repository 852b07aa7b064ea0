package ixmevio.english.xinotes;

import androidx.appcompat.app.AppCompatActivity;

/** The web screen. */
public class WebActivity extends AppCompatActivity {
}
