package ixmevio.english.xinotes.ui;

/** The aptitude test screen. */
public class AptitudeTest extends l.b_2 {
}
