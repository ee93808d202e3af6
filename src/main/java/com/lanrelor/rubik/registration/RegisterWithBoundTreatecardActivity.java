package com.lanrelor.rubik.registration;

/**
 * The registration form for a patient whose bound treatment card was chosen: the form prefilled
 * from that card.
 */
public class RegisterWithBoundTreatecardActivity extends RegisterActivity {
}
