package ixmevio.english.xinotes.ui;

/** The online education screen. */
public class OnlineEdu extends l.b_2 {
}
