package ixmevio.english.xinotes.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The aptitude test screen. */
public class AptitudeTest extends AppCompatActivity {
}
