package ixmevio.english.xinotes.ui;

/** The class trial screen. */
public class ClassTrial extends l.b_2 {
}
