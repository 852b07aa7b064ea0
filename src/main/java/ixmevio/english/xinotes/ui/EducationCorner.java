package ixmevio.english.xinotes.ui;

/** The education corner screen. */
public class EducationCorner extends l.b_2 {
}
