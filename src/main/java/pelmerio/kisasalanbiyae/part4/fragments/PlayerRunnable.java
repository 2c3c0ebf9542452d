package pelmerio.kisasalanbiyae.part4.fragments;

/**
 * Runnable whose each run calls updateProgress on the PlayerFragment passed to its constructor.
 */
class PlayerRunnable implements Runnable{
    final PlayerFragment fragment;

    PlayerRunnable(PlayerFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.updateProgress();
    }
}
