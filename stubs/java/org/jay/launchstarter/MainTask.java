// Stand-in for the launch-starter library's main-thread task (no registry serves it): a Task that TaskDispatcher runs on the main thread.
package org.jay.launchstarter;

public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
