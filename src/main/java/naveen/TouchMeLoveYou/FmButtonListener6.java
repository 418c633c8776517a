package naveen.TouchMeLoveYou;

/** Picks shape 6: bgg6 behind, pp6 as the overlay (see FmButtonListener1). */
public final class FmButtonListener6 extends FmButtonListener1 {

    public FmButtonListener6(PipGestureImageActivity activity) {
        super(activity, 6, R.drawable.bgg6, R.drawable.pp6);
    }
}
