package ixmevio.english.xinotes;

/** The main menu screen. */
public class IndexActivity extends l.b_2 {
}
