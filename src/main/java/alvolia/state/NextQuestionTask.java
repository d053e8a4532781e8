/*
 * Deferred step that moves to the next question. The moveCount stored in the task must still equal
 * the controller's, so a selection made after the task was created takes priority.
 */
package alvolia.state;

/**
 * Moves the game to the next question after a solved one, unless another question was selected
 * meanwhile (moveCount changed since the task was made).
 */
public final class NextQuestionTask implements Runnable {
    public AlvoliaController controller;
    public int moveCount;

    @Override
    public final void run() {
        AlvoliaController controller = this.controller;
        // A task whose controller was never set does nothing.
        if (controller != null && controller.moveCount == moveCount) {
            controller.selectQuestion(controller.findNextQuestion(controller.currentQuestion), false);
        }
    }
}
