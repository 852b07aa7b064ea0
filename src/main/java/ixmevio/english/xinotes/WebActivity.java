package ixmevio.english.xinotes;

/** The web screen. */
public class WebActivity extends l.b_2 {
}
