package naveen.TouchMeLoveYou;

/** Picks shape 5: bgg5 behind, pp5 as the overlay (see FmButtonListener1). */
public final class FmButtonListener5 extends FmButtonListener1 {

    public FmButtonListener5(PipGestureImageActivity activity) {
        super(activity, 5, R.drawable.bgg5, R.drawable.pp5);
    }
}
