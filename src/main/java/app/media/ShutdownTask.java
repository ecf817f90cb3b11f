/*
 * Runnable that destroys the owner's web view, first registering MessageHandlers.RESULT under
 * "/result" for any mode other than 0 or 1.
 */
package app.media;

public final class ShutdownTask implements Runnable {
    /**
     * Chooses the branch in run(); 0 and 1 lead to the same action.
     */
    public final int mode;
    public final AdWebView owner;

    public ShutdownTask(AdWebView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0: {
                this.owner.webView.destroy();
                return;
            }
            case 1: {
                this.owner.webView.destroy();
                return;
            }
            default: {
                MessageHandler resultHandler = MessageHandlers.RESULT;
                this.owner.addMessageHandler("/result", resultHandler);
                this.owner.webView.destroy();
                return;
            }
        }
    }
}
