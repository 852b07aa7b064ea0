package ixmevio.english.xinotes.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The online education screen. */
public class OnlineEdu extends AppCompatActivity {
}
