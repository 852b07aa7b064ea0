package ixmevio.english.xinotes.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The education corner screen. */
public class EducationCorner extends AppCompatActivity {
}
