package app.editor.main;

import java.util.TimerTask;

public final class LockTimerTask extends TimerTask {
    public final MainFragment owner;

    public LockTimerTask(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    /**
     * Runs on the Timer's thread. It loads the editor, on the web view's thread, only if it is not ready yet.
     */
    @Override
    public final void run() {
        MainFragment this$0 = this.owner;
        if (!this$0.editorReady) {
            this$0.binding.webView.post(this$0::loadEditorPage);
        }
    }
}
