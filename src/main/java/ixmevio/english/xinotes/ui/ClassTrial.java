package ixmevio.english.xinotes.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The class trial screen. */
public class ClassTrial extends AppCompatActivity {
}
