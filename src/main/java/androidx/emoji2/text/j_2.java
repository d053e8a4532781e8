package androidx.emoji2.text;

import alvolia.state.AlvoliaController;

/**
 * Moves the game to the next question after a solved one, unless another question was selected
 * meanwhile (moveCount changed since the task was made).
 */
public final class j_2 implements Runnable {
    public AlvoliaController c;
    public int b;

    @Override
    public final void run() {
        AlvoliaController controller = c;
        if (controller != null && controller.moveCount == b) {
            controller.selectQuestion(controller.findNextQuestion(controller.currentQuestion), false);
        }
    }
}
