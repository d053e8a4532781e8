/*
 * Runs one crossword-style puzzle screen by keeping the grid view, the answer keyboard, the
 * question panel, the side lists and the saved level state in step. The constructor maps each grid
 * cell to the questions that cover it. It then restores solved answers and single opened cells
 * into the view's letters and rebuilds the answer history's remaining-letter counts, which also
 * marks fully filled questions as solved. selectQuestion is the central switch: it updates the
 * visit history, works out which letters of the new answer already sit on the grid, scrolls the
 * pan/zoom viewport to the answer and loads the keyboard. checkAnswer compares the keyboard
 * letters with the stored answer; on success it updates session milestones, writes the answer into
 * the grid and posts either the level-complete task or a next-question task. findNextQuestion,
 * advanceQuestion and offsetQuestion treat puzzle.order as a ring of question indices.
 */
package alvolia.state;

import ads.AdManager;

import app.storage.DispatchRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.text.StaticLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;


import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;
import com.solmevel.palavras_cruzadas_diretas.layouts.SelectedQuestionLayout;
import com.solmevel.palavras_cruzadas_diretas.views.AlvoliaView;
import com.solmevel.palavras_cruzadas_diretas.views.SingleLineQuestionView;
import app.prefs.LevelStateBits;
import consent.ConsentText;
import app.util.Letters;
import reporting.MilestoneReporter;

import sidebar.SideQuestionController;

import zoom.PanZoomController;

import controls.ControlHolder;

import keyboard.AnswerInput;


import model.Puzzle;
import model.PuzzleCell;

import session.SessionTimer;

import app.prefs.AppPrefs;
import app.prefs.LevelState;

import gestures.GestureHelper;

import ui.alvolia.AnswerHistory;
import ui.alvolia.LetterGrid;
import ui.alvolia.QuestionListAdapter;
import ui.alvolia.SideQuestionAdapter;


import java.util.Arrays;

/**
 * Controller for the Alvolia UI. Manages questions, keyboard, hints, and level progression.
 */
public final class AlvoliaController {
  /**
   * Grid view; the constructor points its game and puzzle at this controller and its puzzle, and
   * selectQuestion reads and writes its letters array, selection and pan/zoom state.
   */
  public final AlvoliaView view;
  public final Puzzle puzzle;
  public final Handler handler;
  /**
   * Saved progress for the level: solved questions are bits read through getQuestionMask(), and
   * opened cells are ids of the form row * width + col, read and written through LevelStateBits.
   */
  public LevelState progress;
  /**
   * Filled from the theme attribute swQuestionListOpenedResource in the constructor; the -13331
   * starting value only holds until then, as with the other two icon ids.
   */
  public int openIconId = -13331;
  public int blueIconId = -13331;
  public final RecyclerView questionList;
  /**
   * Result of the last check: 2 after a wrong full answer, 1 after a correct one, and 0 before any
   * full answer has been checked.
   */
  public int stage = 0;
  public final ImageButton questionListButton;
    public final SideQuestionController sideLists;
  public final AnswerInput keyboard;
  public final SelectedQuestionLayout questionLayout;
  /**
   * Counts selections: it is raised once in the constructor and once on every selectQuestion that
   * gets past the same-question check. createCallback copies it into each NextQuestionTask, so a
   * task carries the count from the moment it was posted.
   */
  public int moveCount = 0;

  public final AlvoliaPage page;
  public final ControlHolder menuButtons;
  public final SessionTimer timer;

  public final AnswerHistory history = new AnswerHistory();
  public boolean questionListShown = false;
  public boolean helpWindowShown = false;
  // Для каждой клетки сетки: индексы до двух вопросов, которые её содержат
  public final int[][][] cellQuestions = new int[10][10][2];
  /**
   * Index into puzzle.answers of the question being answered; it stays -1 until the first
   * selectQuestion.
   */
  public int currentQuestion = -1;
  /**
   * Bit i is set when letter i of the current answer was already on the grid at selection time; it
   * prefills the keyboard and is handed to fillQuestionCells as excludeMask.
   */
  public int openedLettersMask = 0;
  /**
   * Orientation of the current answer as set by selectQuestion: 1 for a single-row answer, 2 for a
   * single-column one.
   */
  public int direction = 1;
  public int pendingQuestion = -1;
  /**
   * One bit per question index; selectQuestion passes whether the new question's bit is set to
   * keyboard.setupQuestion.
   */
  public int removedLettersMask = 0;
  /**
   * Posted 650 ms after the correct answer that completes the puzzle.
   */
  public final LevelCompleteTask levelCompleteTask = new LevelCompleteTask(this);
  public int closedIconId = -13331;
  public final GestureHelper helpHolder;

  /**
   * The order of the setup steps matters. cellQuestions must be built before the history counts,
   * which read it. The restore loop must fill view.letters before those counts are taken, because
   * every non-null grid letter lowers the count of each question that covers it.
   */
  public AlvoliaController(final AlvoliaPage page, Puzzle puzzle,
                            LevelState progress, SessionTimer timer, AlvoliaView view,
                            AnswerInput keyboard,
                            SelectedQuestionLayout questionLayout,
                            RecyclerView questionList,
                            ImageButton questionListButton,
                            GestureHelper helpHolder, ControlHolder menuButtons,

                            SideQuestionController sideLists, int contentMode, Handler handler,
                            Resources.Theme theme) {
    // Raises moveCount to 1 before any question is selected.
    ++this.moveCount;
    this.page = page;
    this.timer = timer;
    this.puzzle = puzzle;
    this.view = view;
    this.keyboard = keyboard;
    this.questionLayout = questionLayout;
    this.questionList = questionList;
    this.questionListButton = questionListButton;
    this.helpHolder = helpHolder;
    this.menuButtons = menuButtons;
    this.sideLists = sideLists;
    this.progress = progress;
    this.handler = handler;


    // Разрешаем иконки из переданной темы.
    TypedValue attr = new TypedValue();

    theme.resolveAttribute(R.attr.swQuestionListClosedResource, attr, true);
    closedIconId = attr.resourceId;

    theme.resolveAttribute(R.attr.swQuestionListOpenedResource, attr, true);
    openIconId = attr.resourceId;

    theme.resolveAttribute(R.attr.dwQuestionListBlue, attr, true);
    blueIconId = attr.resourceId;

    // Инициализация View
    view.game = this;
    view.puzzle = puzzle;
    // Runs only after view.puzzle has been assigned.
    view.updateLayout();

    // Инициализация клавиатуры
    keyboard.bind(this);

    // Инициализация статистики
    if (this.sideLists != null) {
      sideLists.controller = this;
    }

    questionLayout.questionData = puzzle;

    if (questionLayout.questionView != null) {
      questionLayout.questionView.questionData = puzzle;
      // One StaticLayout slot per question, indexed the same way as puzzle.answers.
      questionLayout.questionView.layouts = new StaticLayout[puzzle.answers.length];
    }
      final int rows = puzzle.height;
      final int cols = puzzle.width;

      // Slot value -1 means "no question"; a cell whose two slots are both -1 belongs to no
      // answer.
      for (int y = 0; y < rows; ++y) {
          for (int x = 0; x < cols; ++x) {
              final int[] cellParts = cellQuestions[y][x];
              cellParts[1] = -1;
              cellParts[0] = -1;
          }
      }

      // The question's index always goes into slot 0 of its clue cell (row, col). It then goes
      // into every cell of its answer span, taking slot 0 if that slot is free and slot 1 if not,
      // and a third question on the same cell overwrites slot 1. Example: question 0 across
      // (2,1)-(2,4) and question 3 down (0,3)-(4,3) leave cell (2,3) holding [0, 3].
      final int questionCount = puzzle.answers.length;
      for (int q = 0; q < questionCount; ++q) {
          final PuzzleCell qCell = puzzle.words[q];
          cellQuestions[qCell.row][qCell.col][0] = q;

          for (int y = qCell.firstRow; y <= qCell.lastRow; ++y) {
              for (int x = qCell.firstCol; x <= qCell.lastCol; ++x) {
                  final int[] targetCell = cellQuestions[y][x];
                  if (targetCell[0] == -1) {
                      targetCell[0] = q;
                  } else {
                      targetCell[1] = q;
                  }
              }
          }
      }

      // Restore pass. A question whose solved bit is set gets its whole answer written into
      // view.letters. Then, for every question, each cell recorded as opened in the state receives
      // its letter and its revealed_cells flag, whether or not the question is solved.
      final LevelState state = progress;
      final int qCount = puzzle.answers.length;

      for (int q = 0; q < qCount; ++q) {
          // The shift uses a long, so question bits reach up to index 63; for question 5 the test
          // is mask & 32.
          if ((state.getQuestionMask() & (1L << q)) != 0L) {
              fillQuestionCells(q, 0, false);
          }

          final boolean[][] activePruning = view.revealed_cells;
          final String[][] answers = view.letters;
          final PuzzleCell[] cells = puzzle.words;
          final String[] rawAnswers = puzzle.answers;

          // Отрисовка стандартных отметок прогресса
          final PuzzleCell qCell = cells[q];
          final int length = qCell.length();
          final int minRow = qCell.firstRow;
          final int minCol = qCell.firstCol;

          // An answer on one row runs right from firstCol, letter i at column minCol + i; any
          // other answer runs down from firstRow in column minCol. Cell ids are row * cols + col,
          // so with 8 columns cell (2,5) is id 21.
          if (minRow == qCell.lastRow) {
              for (int i = 0; i < length; ++i) {
                  final int localX = minCol + i;
                  if (LevelStateBits.isCellOpened(state, minRow * cols + localX)) {
                      final boolean[] rowPrune = activePruning[minRow];
                      // The revealed flag lets a cell shared by two questions be written only
                      // once, by the first question that reaches it.
                      if (!rowPrune[localX]) {
                          rowPrune[localX] = true;
                          final String currentAns = rawAnswers[q];
                          answers[minRow][localX] = Letters.letterAt(currentAns, i);
                      }
                  }
              }
          } else {
              for (int i = 0; i < length; ++i) {
                  final int localY = minRow + i;
                  if (LevelStateBits.isCellOpened(state, localY * cols + minCol)) {
                      final boolean[] rowPrune = activePruning[localY];
                      if (!rowPrune[minCol]) {
                          rowPrune[minCol] = true;
                          final String currentAns = rawAnswers[q];
                          answers[localY][minCol] = Letters.letterAt(currentAns, i);
                      }
                  }
              }
          }
      }

      view.invalidate();

      // Hands the history its puzzle, progress, callback and cell map, and clears its visit
      // tracking, before the remaining-letter counts are rebuilt.
      final AnswerHistory historySys = history;
      final LevelState state2 = progress;
      // The constructed DispatchRunnable becomes the history's callback; it is dropped again below
      // once more than two questions are solved.
      final DispatchRunnable handlerCallback = new DispatchRunnable(18, this);

      final int[][][] qCells = cellQuestions;
      final String[][] letters = view.letters;
      final int[] remainingItems = historySys.remainingLetters;

      historySys.visitedMask = 0;
      historySys.olderQuestion = -1;
      historySys.previousQuestion = -1;
      historySys.questionCount = puzzle.answers.length;
      historySys.puzzle = puzzle;
      historySys.progress = state2;
      historySys.callback = handlerCallback;
      historySys.cellQuestions = qCells;

      // Each question starts with a count equal to its answer length.
      for (int i = 0; i < historySys.questionCount; ++i) {
          final String answer = puzzle.answers[i];
          remainingItems[i] = answer.length();
      }

      final int R = qCells.length;
      final int C = qCells[0].length;

      // Every non-null letter lowers the count of each question listed for that cell, so a
      // crossing letter counts for both questions. A count that reaches 0 sets the question's
      // solved bit directly in the saved progress. Example: an answer of length 4 with all four
      // cells filled drops 4, 3, 2, 1, 0 and is marked solved. This scan covers the full 10 by 10
      // map.
      for (int r = 0; r < R; ++r) {
          for (int c = 0; c < C; ++c) {
              if (letters[r][c] != null) {
                  final int[] cell = qCells[r][c];
                  final int q1 = cell[0];
                  final int q2x = cell[1];
                  int v1;
                  if (q1 >= 0) {
                      v1 = --remainingItems[q1];
                      if (v1 <= 0) {
                          historySys.progress.questionMask |= 1L << q1;
                      }
                  }
                  if (q2x >= 0) {
                      v1 = --remainingItems[q2x];
                      if (v1 <= 0) {
                          historySys.progress.questionMask |= 1L << q2x;
                      }
                  }
              }
          }
      }

      // The snapshot includes bits set by the scan above. A mask such as 0b1011 has three bits,
      // which is more than two, so the callback is cleared.
      historySys.solvedMask = state2.getQuestionMask();
      if (Long.bitCount(historySys.solvedMask) > 2) {
          historySys.callback = null;
      }

    // Инициализация UI элементов
    questionListShown = false;
    if (this.questionListButton != null) {
      questionListButton.setImageResource(closedIconId);
      questionListButton.setBackgroundColor(Color.TRANSPARENT);
    }

    view.setVisibility(View.VISIBLE);
    this.keyboard.setDisplayMode(View.VISIBLE);
    questionLayout.setVisibility(View.VISIBLE);

    if (this.questionList != null) {
      questionList.setVisibility(View.INVISIBLE);
    }

    final Context context = view.getContext();

    // The adapter gets a reference to this controller; the list itself stays invisible until the
    // toggle opens it.
    if (questionList != null) {
        QuestionListAdapter adapter = new QuestionListAdapter(puzzle, context);

        // Адаптер получает ссылку на контроллер, чтобы вызывать его методы
        adapter.controller = this;

        questionList.setAdapter(adapter);
    }

  }

    // ============ Question Navigation ============

    /**
     * Скрывает окно помощи и возвращает интерфейс в исходное положение.
     */
    public final void hideHelpWindow() {
        // Unlike hideQuestionList, this method does not check its flag first, so every call
        // repeats all of its steps. The navigation bar is recolored only when a page is attached.
        this.helpWindowShown = false;

        AlvoliaPage activity = this.page;
        if (activity != null) {
            activity.applyNavigationBarColor(true);
        }

        // Сброс видимости и состояния UI элементов
        this.view.setVisibility(View.VISIBLE);
        this.keyboard.setDisplayMode(View.VISIBLE);

        this.questionLayout.setVisibility(View.VISIBLE);
        // Hides the help overlay's proxy view while the grid, keyboard and panel become visible
        // again.
        this.helpHolder.proxy.setVisibility(View.INVISIBLE);

        // Показываем кнопки меню
        this.menuButtons.setVisibilities(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
    }


    // ============ Question List ============

    /**
     * Закрывает открытый список вопросов и возвращает интерфейс в штатное состояние.
     */
    public final void hideQuestionList() {
        // Если список не открыт, ничего не делаем
        if (!this.questionListShown) {
            // This early return makes a repeated call do nothing, so the icon and visibility
            // changes run only once per opening.
            return;
        }

        this.questionListShown = false;

        // Возвращаем иконку кнопки-переключателя
        ImageButton toggleBtn = this.questionListButton;
        if (toggleBtn != null) {
            toggleBtn.setImageResource(this.closedIconId);
            toggleBtn.setBackgroundColor(Color.TRANSPARENT);
        }

        // Показываем кнопки меню
        this.menuButtons.setVisibilities(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);

        // Восстанавливаем видимость основных элементов интерфейса
        this.view.setVisibility(View.VISIBLE);
        this.keyboard.setDisplayMode(View.VISIBLE);
        this.questionLayout.setVisibility(View.VISIBLE);

        // Скрываем список вопросов
        View listView = this.questionList;
        if (listView != null) {
            listView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Выбирает следующий неразгаданный вопрос по кольцу, предпочитая ещё не посещённые.
     *
     * @param q        Стартовый вопрос
     * @return         Индекс найденного вопроса или следующий по порядку
     */
    public final int findNextQuestion(int q) {
        // Walks n steps forward through puzzle.order from q's position, ending on q itself, and
        // skips solved questions. The first unsolved question that is neither unvisited-excluded
        // nor previousQuestion, and whose visitedMask bit is clear, is returned at once. Failing
        // that, the first unsolved visited one is used, then previousQuestion if it was unsolved,
        // and finally the next entry in order. Example: order [0,1,2,3], q=1, 2 solved, visited
        // {0,1,3}, previous 3. The walk sees 2 (solved), 3 (previous), 0 (kept) and 1, so it
        // returns 0.
        int currentIndex;
        int i, n;

        Puzzle localPuzzle = this.puzzle;
        currentIndex = localPuzzle.indexOfQuestion(q);
        Integer[] qOrder = localPuzzle.order;

        n = localPuzzle.answers.length;
        int visitedMask = this.history.visitedMask;
        int previousQuestion = this.history.previousQuestion;

        boolean passedPrevious = false;
        int firstUnvisitedFallback = -1;
        int nextQuestion;

        // Основной цикл перебора вопросов по кольцу
        for (i = 0; i < n; ++i) {
            // Keeps the index inside 0..n-1 by adding or subtracting n once after each step.
            if (++currentIndex < 0) {
                currentIndex += n;
            }
            if (currentIndex >= n) {
                currentIndex -= n;
            }

            nextQuestion = qOrder[currentIndex];

            // Пропускаем уже разгаданные вопросы
            if (LevelStateBits.isQuestionSolved(this.progress, nextQuestion)) {
                continue;
            }

            // Если это вопрос, на котором мы только что были, отмечаем флаг и идем дальше
            if (nextQuestion == previousQuestion) {
                passedPrevious = true;
            } else {
                // Ещё не посещённый вопрос возвращаем сразу
                if (((1 << nextQuestion) & visitedMask) == 0) {
                    return nextQuestion;
                }

                // Запоминаем первый попавшийся нерешённый вопрос
                if (firstUnvisitedFallback == -1) {
                    // Despite the variable's name, this holds the first unsolved question whose
                    // visited bit is set and which is not previousQuestion.
                    firstUnvisitedFallback = nextQuestion;
                }
            }
        }

        if (firstUnvisitedFallback == -1) {
            // Если других нерешённых нет, но встречали previousQuestion — возвращаемся к нему
            if (passedPrevious && previousQuestion != -1) {
                // Reached only when every unsolved question met was previousQuestion, so the
                // selection goes back to it.
                return previousQuestion;
            }

            // Иначе шаг вперед по порядку
            return offsetQuestion(1, q);
        }

        return firstUnvisitedFallback;
    }

    /**
     * Сдвигает индекс на заданное смещение относительно текущего вопроса (кольцевой сдвиг).
     *
     * @param offset На сколько позиций сместиться (+1 вперед, -1 назад)
     * @param q      Текущий/опорный индекс вопроса
     * @return       Вопрос на вычисленной позиции
     */
    public final int offsetQuestion(int offset, int q) {
        // Moves within puzzle.order and then maps the position back to a question index. The range
        // is corrected only once, so the offset must lie between -n and n. Example with 5
        // questions: position 4 plus 1 gives 5, which becomes 0; position 0 minus 1 gives -1,
        // which becomes 4.
        Puzzle localPuzzle = this.puzzle;
        int currentIndex = localPuzzle.indexOfQuestion(q);

        int totalQuestions = localPuzzle.answers.length;

        int targetIndex = currentIndex + offset;

        // Защита от выхода за нижнюю границу нуля
        if (targetIndex < 0) {
            targetIndex += totalQuestions;
        }

        // Защита от выхода за верхнюю границу массива
        if (targetIndex >= totalQuestions) {
            targetIndex -= totalQuestions;
        }

        return localPuzzle.order[targetIndex];
    }

    /**
     * Сохраняет состояние страницы и создает отложенную задачу со ссылкой на контроллер и счетчиком ходов.
     */
    public final NextQuestionTask createCallback() {
        // Game state is saved before the task is built, so the store happens as soon as a correct
        // answer is accepted rather than when the task runs.
        AlvoliaPage localPage = this.page;
        if (localPage != null) {
            localPage.saveGameState();
        }

        NextQuestionTask task = new NextQuestionTask();
        task.controller = this;
        // A later selectQuestion raises moveCount, so the task's copy then no longer matches the
        // controller's count.
        task.moveCount = this.moveCount;

        return task;
    }

    /**
     * Переключает на следующий или предыдущий неразгаданный вопрос в заданном направлении.
     */
    public final void advanceQuestion(int direction) {
        // Steps through puzzle.order in the given direction, normally +1 or -1, and selects the
        // first unsolved question. The n-th step lands back on the current question, so if only it
        // is unsolved it is reselected, and selectQuestion returns at once for the same index. If
        // every question is solved, offsetQuestion supplies the neighbor.
        int currentQuestion = this.currentQuestion;
        int lap;

        // Ищем следующий неразгаданный по кольцу
        final Puzzle puzzle = this.puzzle;
        int idx = puzzle.indexOfQuestion(currentQuestion);
        final Integer[] qOrder = puzzle.order;
        final int n = puzzle.answers.length;

        lap = 0;
        while (lap < n) {
            idx += direction;
            if (idx < 0) idx += n;
            if (idx >= n) idx -= n;

            if (!LevelStateBits.isQuestionSolved(this.progress, qOrder[idx])) {
                this.selectQuestion(qOrder[idx], false);
                return;
            }

            lap++;
        }

        // Если все разгадано, берем вопрос по циклическому сдвигу.
        int nextQuestion = offsetQuestion(direction, currentQuestion);

        this.selectQuestion(nextQuestion, false);
    }

    /**
     * Проверяет введенный ответ: при ошибке показывает её на клавиатуре,
     * при успехе блокирует ввод, обновляет счетчики сессии, открывает буквы в сетке
     * и планирует следующий шаг.
     */
    public final void checkAnswer() {
        // Acts only when the keyboard grid has no empty slots left; while letters are missing, the
        // call does nothing.
        final AnswerInput keyboard = this.keyboard;
        if (keyboard.getGrid().remaining == 0) {
            final LetterGrid grid = keyboard.getGrid();

            // The shared buffer is emptied and then filled with the first grid.length letters, in
            // order, to form the user's answer.
            grid.buffer.setLength(0);
            for (int i = 0; i < grid.length; ++i) {
                grid.buffer.append(grid.letters[i]);
            }

            String userAnswer = grid.buffer.toString();
            final String correctAnswer = this.puzzle.answers[this.currentQuestion];

            // Comparison uses String.equals, so the letters must match the stored answer exactly;
            // a wrong answer changes no counters or history.
            if (!userAnswer.equals(correctAnswer)) {
                this.stage = 2;
                keyboard.flashError();
                return;
            }

            this.stage = 1;

            keyboard.lockInput();

            // Учёт ответов в таймере сессии
            final SessionTimer timer = this.timer;
            final AlvoliaPage page = (AlvoliaPage) timer.page;
            final AppPrefs targetPrefs = (AppPrefs) timer.prefs;
            // SessionTimer.count is static and rises once per correct answer before the phase
            // checks, so phase one ends on the fourth correct answer (4 > 3). The stored time is
            // currentTimeSeconds() / 60, saved under ENG1_DAT.
            final int targetCount = ++SessionTimer.count;

            // Фаза 1 (после 3 ответов)
            if (timer.phaseOne && targetCount > 3) {
                timer.phaseOne = false;
                int nowMinutes = (int) (ConsentText.currentTimeSeconds() / 60L);
                timer.startMinutes = nowMinutes;
                targetPrefs.eng1Dat = nowMinutes;

                SharedPreferences.Editor editor = targetPrefs.editor;
                editor.putInt("ENG1_DAT", nowMinutes);
                editor.apply();

                // The reported code depends only on whether userSrc is 4: 3 if so, 4 otherwise.
                // The later phases follow the same rule with 5/6 and 7/8.
                int code = (targetPrefs.userSrc == 4) ? 3 : 4;
                MilestoneReporter.report(page, code);
            }

            // Фаза 2
            if (timer.phaseTwo && !timer.phaseOne) {
                // Phase one may have ended earlier in this same call; the elapsed value is then 0
                // and phase two goes on. Example: startMinutes 1000 and a current value of 1241
                // give 241, which ends the phase.
                long nowDay = ConsentText.currentTimeSeconds() / 60L;
                // The phase ends once more than 240 units of ConsentText.currentTimeSeconds() / 60 have passed since
                // startMinutes.
                if (nowDay - timer.startMinutes > 240L) {
                    timer.phaseTwo = false;
                    targetPrefs.eng1Dat = -1;

                    SharedPreferences.Editor editor = targetPrefs.editor;
                    editor.putInt("ENG1_DAT", -1);
                    editor.apply();

                    int code = (targetPrefs.userSrc == 4) ? 5 : 6;
                    MilestoneReporter.report(page, code);
                }
            }

            // Фаза 3 (после 30 ответов)
            if (timer.phaseThree) {
                // Ends on the 31st correct answer, and INI_ANS is then stored as -1.
                if (SessionTimer.count > 30) {
                    timer.phaseThree = false;
                    targetPrefs.iniAns = -1;

                    SharedPreferences.Editor editor = targetPrefs.editor;
                    editor.putInt("INI_ANS", -1);
                    editor.apply();

                    int code = (targetPrefs.userSrc == 4) ? 7 : 8;
                    MilestoneReporter.report(page, code);
                }

                // Сохранение счетчика каждые 10 ответов
                if (timer.phaseThree) {
                    int count = SessionTimer.count;
                    if (count > timer.lastCount + 9) {
                        timer.lastCount = count;
                        targetPrefs.iniAns = count;

                        SharedPreferences.Editor editor = targetPrefs.editor;
                        editor.putInt("INI_ANS", count);
                        editor.apply();
                    }
                }
            }

            // Запоминаем ответ в истории
            int solvedQ = this.currentQuestion;
            String[][] letters = this.view.letters;
            this.history.record(solvedQ, letters);

            // Открываем буквы вопроса в сетке
            int mask = this.openedLettersMask;
            // With markCells false only the letters are written, so the mask is not consulted and
            // no opened-cell bits change here.
            this.fillQuestionCells(this.currentQuestion, mask, false);

            // Перерисовать сетку
            view.invalidate();

            // Both side lists get the progress mask held by the history, which is the same state
            // the constructor gave it.
            if (sideLists != null) {
                AnswerHistory history = this.history;
                final LevelState state = history.progress;
                final long currentQuestionMask = state.getQuestionMask();

                final SideQuestionAdapter primary = sideLists.primary;
                primary.setSolved(currentQuestionMask);

                final SideQuestionAdapter secondary = sideLists.secondary;
                secondary.setSolved(currentQuestionMask);
            }

            // Проверка завершения всех вопросов
            AnswerHistory history = this.history;
            // The delay is chosen by whether the history reports every question solved.
            boolean isSolved = history.isComplete();

            // A completed puzzle schedules levelCompleteTask after 650 ms. Otherwise a moveCount-stamped
            // task runs after 450 ms.
            if (isSolved) {
                this.handler.postDelayed(this.levelCompleteTask, 650L);
            } else {
                 this.handler.postDelayed(createCallback(), 450L);
            }
        }
    }

    /**
     * Вписывает буквы ответа вопроса в сетку; при markCells отмечает в прогрессе
     * клетки, не входящие в excludeMask.
     */
    public final void fillQuestionCells(int questionIdx, int excludeMask, boolean markCells) {
        // Always writes every letter of the answer into view.letters. Only when markCells is true
        // does it also record cells as opened, skipping each offset whose bit is set in
        // excludeMask. Example: an across answer in row 3, columns 2..5, width 8, mask 0b0101
        // skips offsets 0 and 2 and marks cells 27 and 29.
        final Puzzle puzzle = this.puzzle;
        final PuzzleCell[] cells = puzzle.words;
        final String[] answers = puzzle.answers;
        final PuzzleCell cell = cells[questionIdx];

        final LevelState targetState = this.progress;

        final AlvoliaView targetView = this.view;
        final String[][] letters = targetView.letters;

        if (cell.firstRow == cell.lastRow) {
            // ========================================================
            // Горизонтальный вопрос
            // ========================================================
            for (int i = cell.firstCol; i <= cell.lastCol; ++i) {
                final int localCol = i - cell.firstCol;
                letters[cell.firstRow][i] = Letters.letterAt(answers[questionIdx], localCol);
            }

            // Без флага markCells клетки не отмечаются
            if (!markCells) {
                return;
            }

            // Проходимся по колонкам, которые еще не были открыты пользователем ранее
            for (int i = cell.firstCol; i <= cell.lastCol; ++i) {
                final int offset = i - cell.firstCol;

                if ((excludeMask & (1 << offset)) == 0) {
                    // Cell ids use the same row * width + col layout that the constructor reads
                    // through isCellOpened.
                    final int globalCellIdx = cell.firstRow * puzzle.width + i;

                    LevelStateBits.markCellOpened(targetState, globalCellIdx);
                }
            }

        } else {
            // ========================================================
            // Вертикальный вопрос
            // ========================================================
            for (int i = cell.firstRow; i <= cell.lastRow; ++i) {
                final int localRow = i - cell.firstRow;
                letters[i][cell.firstCol] = Letters.letterAt(answers[questionIdx], localRow);
            }

            if (!markCells) {
                return;
            }

            for (int i = cell.firstRow; i <= cell.lastRow; ++i) {
                final int offset = i - cell.firstRow;
                if ((excludeMask & (1 << offset)) == 0) {
                    final int globalCellIdx = puzzle.width * i + cell.firstCol;

                    LevelStateBits.markCellOpened(targetState, globalCellIdx);
                }
            }
        }
    }

    /**
     * Основной метод переключения на новый вопрос (обновление сетки, прокрутки и клавиатуры).
     */
    public final void selectQuestion(int newQuestionIdx, boolean isInitialSetup) {
        // Если пытаемся переключиться на тот же самый вопрос и это не принудительный сброс - уходим
        if (!isInitialSetup && this.currentQuestion == newQuestionIdx) return;

        // ==========================================
        // 1. Обновляем историю вопросов
        // ==========================================
        final int oldQuestionIdx = this.currentQuestion;
        // The old question moves into previousQuestion and the former previous one into
        // olderQuestion. On the first selection the old index is -1, and Java masks the shift
        // distance, so 1 << -1 sets bit 31.
        final AnswerHistory history = this.history;

        history.olderQuestion = history.previousQuestion;
        history.previousQuestion = oldQuestionIdx;
        history.visitedMask = history.visitedMask | (1 << oldQuestionIdx);

        // Увеличиваем счетчик действий в текущей сессии
        ++this.moveCount;

        // Записываем в поле новый выбранный вопрос
        this.currentQuestion = newQuestionIdx;

        // 2. Битмаска уже открытых букв и направление вопроса
        final Puzzle puzzle = this.puzzle;
        final PuzzleCell[] cells = puzzle.words;
        final PuzzleCell newCell = cells[newQuestionIdx];

        final AlvoliaView targetView = this.view;
        final String[][] letters = targetView.letters;
        // Bit i marks a letter already on the grid at offset i. Example: an across answer starting
        // at column 4 with letters in columns 4 and 6 gives 0b101, which is 5.
        int typedMask = 0;

        if (newCell.firstRow == newCell.lastRow) {
            // Горизонтальный вопрос
            for (int i = newCell.firstCol; i <= newCell.lastCol; ++i) {
                if (letters[newCell.firstRow][i] != null) {
                    typedMask |= (1 << (i - newCell.firstCol));
                }
            }
        } else {
            // Вертикальный вопрос
            for (int i = newCell.firstRow; i <= newCell.lastRow; ++i) {
                if (letters[i][newCell.firstCol] != null) {
                    typedMask |= (1 << (i - newCell.firstRow));
                }
            }
        }

        this.openedLettersMask = typedMask;

        // Если строки совпадают — клетки в строку (1), иначе в столбец (2)
        this.direction = (newCell.firstRow == newCell.lastRow) ? 1 : 2;

        // ==========================================
        // 3. Выделение в сетке и прокрутка к вопросу
        // ==========================================

        // Выделяем вопрос в сетке
        targetView.selected_question = newQuestionIdx;
        targetView.invalidate();

        // Same cell as newCell, since currentQuestion was just set to newQuestionIdx.
        final PuzzleCell target2 = cells[this.currentQuestion];

        // Определяем границы области клеток, которые участвуют в новом вопросе
        final int highlightMinRow = Math.min(target2.row, target2.firstRow);
        final int highlightMinCol = Math.min(target2.col, target2.firstCol);
        final int highlightMaxRow = Math.max(target2.row, target2.lastRow);
        final int highlightMaxCol = Math.max(target2.col, target2.lastCol);

        // Определяем ориентацию вопроса
        boolean isHorizontal = this.direction == 1;

        // Текущее положение видимой области с учётом масштаба
        final PanZoomController panController = targetView.pan_zoom_controller;
        // Left and top of the visible area in unzoomed content units. If either value is NaN, for
        // example 0 divided by a zero zoom, scrolling is skipped.
        float currentScrollY = -(panController.viewport.top / panController.getZoom());
        float currentScrollX = -(panController.viewport.left / panController.getZoom());

        if (!Double.isNaN(currentScrollY) && !Double.isNaN(currentScrollX)) {
            float visibleWidth = targetView.view_width / panController.getZoom();
            float visibleHeight = targetView.view_height / panController.getZoom();

            // Horizontal positions are multiplied by cell_height and vertical ones by cell_width,
            // each offset by cell_padding. Example: cell_width 50, padding 4 and row 2 give top
            // 104 and bottom 154.
            float cellSize = targetView.cell_height;
            float minPadding = targetView.cell_padding;
            float cellSize2 = targetView.cell_width;

            float targetTop = (highlightMinRow * cellSize2) + minPadding;
            float targetLeft = (highlightMinCol * cellSize) + minPadding;
            float targetBottom = ((highlightMaxRow + 1) * cellSize2) + minPadding;
            float targetRight = ((highlightMaxCol + 1) * cellSize) + minPadding;

            // Проверяем, влезает ли новый вопрос полностью в текущий видимый экран
            if (!(currentScrollY <= targetTop && currentScrollX <= targetLeft &&
                  targetBottom <= currentScrollY + visibleHeight && targetRight <= currentScrollX + visibleWidth)) {

                // Если не влезает — просчитываем смещение
                float deltaX = 0.0F;
                float deltaY = 0.0F;

                // Along the answer's own axis, a hidden start is aligned with the view edge plus a
                // margin of a tenth of a cell, except at the grid edge. A hidden end shifts by its
                // overflow plus the margin, capped so the start stays in view. Example: scroll 0,
                // width 300, cell 50, box 254..454 gives an overflow of 159 against 249, so the
                // shift is 159.
                if (isHorizontal) {
                    // Смещение по оси X
                    if (targetLeft < currentScrollX || targetRight > currentScrollX + visibleWidth) {
                        if (targetLeft < currentScrollX) {
                            deltaX = -(currentScrollX - targetLeft);
                            if (highlightMinCol > 0) deltaX -= cellSize * 0.1F;
                        } else if (targetRight > currentScrollX + visibleWidth) {
                            float overShiftRight = targetRight - currentScrollX - visibleWidth;
                            if (highlightMaxCol + 1 < targetView.column_count) overShiftRight += cellSize * 0.1F;
                            float proposedDeltaX = targetLeft - currentScrollX;
                            if (highlightMinCol > 0) proposedDeltaX -= cellSize * 0.1F;
                            deltaX = Math.min(overShiftRight, proposedDeltaX);
                        }
                    }

                    // Корректировка по оси Y
                    if (targetBottom > currentScrollY + visibleHeight) {
                        deltaY = targetBottom - currentScrollY - visibleHeight;
                        if (highlightMaxRow + 1 < targetView.row_count) deltaY += cellSize2 * 0.1F;
                    }
                    // This check runs after the bottom check, so a box taller than the view is
                    // aligned to its top. The cross-axis checks in the vertical branch follow the
                    // same rule with left winning over right.
                    if (targetTop < currentScrollY) {
                        deltaY = -(currentScrollY - targetTop);
                        if (highlightMinRow > 0) deltaY -= cellSize2 * 0.1F;
                    }
                } else {
                    // Смещение по оси Y
                    if (targetTop < currentScrollY || targetBottom > currentScrollY + visibleHeight) {
                        if (targetTop < currentScrollY) {
                            deltaY = -(currentScrollY - targetTop);
                            if (highlightMinRow > 0) deltaY -= cellSize2 * 0.1F;
                        } else if (targetBottom > currentScrollY + visibleHeight) {
                            float overShiftBottom = targetBottom - currentScrollY - visibleHeight;
                            if (highlightMaxRow + 1 < targetView.row_count) overShiftBottom += cellSize2 * 0.1F;
                            float proposedDeltaY = targetTop - currentScrollY;
                            if (highlightMinRow > 0) proposedDeltaY -= cellSize2 * 0.1F;
                            deltaY = Math.min(overShiftBottom, proposedDeltaY);
                        }
                    }

                    // Корректировка по оси X
                    if (targetRight > currentScrollX + visibleWidth) {
                        deltaX = targetRight - currentScrollX - visibleWidth;
                        if (highlightMaxCol + 1 < targetView.column_count) deltaX += cellSize * 0.1F;
                    }
                    if (targetLeft < currentScrollX) {
                        deltaX = -(currentScrollX - targetLeft);
                        if (highlightMinCol > 0) deltaX -= cellSize * 0.1F;
                    }
                }

                // При ненулевом смещении сдвигаем видимую область
                if (deltaY != 0.0F || deltaX != 0.0F) {
                    float finalScrollX = -deltaX;
                    float finalScrollY = -deltaY;

                    boolean hasBounds = panController.hasBounds;
                    final RectF viewport = panController.viewport;
                    if (hasBounds) {
                        panController.zoomTo(panController.zoom, finalScrollX + (viewport.left / panController.getZoom()), finalScrollY + (viewport.top / panController.getZoom()), false, false, null, null);
                    }

                    targetView.invalidate();
                }
            }
        }

        // ==========================================
        // 4. Сброс и перерисовка клавиатуры
        // ==========================================
        final String currentAnswer = puzzle.answers[newQuestionIdx];

        final AnswerInput keyboard = this.keyboard;
        // The keyboard is cleared and reset before the new question's choices, length and
        // prefilled letters are loaded.
        keyboard.clear();
        keyboard.resetInput();

        int answerLen = currentAnswer.length();

        // Устанавливаем текст, пояснения, предзаполненность и стартовую маску
        String[] questions = puzzle.letterChoices[newQuestionIdx];
        // Letter choices and their enabled flags are taken from the puzzle, one array per
        // question.
        boolean[] filledQuestions = puzzle.choiceEnabled[newQuestionIdx];

        // The last argument is this question's bit in removedLettersMask.
        keyboard.setupQuestion(questions, filledQuestions, this.openedLettersMask, currentAnswer, (1 << newQuestionIdx & this.removedLettersMask) != 0);

         keyboard.setLength(answerLen);

        // Настраиваем входную сетку клавиатуры под длину активного ответа
        final LetterGrid keyboardGrid = keyboard.getGrid();
        // remaining starts at the answer length and drops once per prefilled letter; checkAnswer
        // runs its comparison only when it reaches 0. Example: length 5 with mask 0b00101 leaves
        // 3. Arrays.fill clears the whole letters array, including any slots beyond the answer
        // length.
        keyboardGrid.length = answerLen;
        keyboardGrid.remaining = answerLen;
        Arrays.fill(keyboardGrid.letters, null);

        // Переносим в клавиатуру уже открытые буквы вопроса
        final LetterGrid filledGrid = keyboard.getGrid();
        final int openMask = this.openedLettersMask;
        for (int i = 0; i < currentAnswer.length(); i++) {
            if (((1 << i) & openMask) != 0) {
                final String validatedLetter = Letters.letterAt(currentAnswer, i);
                filledGrid.letters[i] = validatedLetter;
                filledGrid.remaining--;
            }
        }

        keyboard.applyFilled(currentAnswer, this.openedLettersMask);
        keyboard.refresh();

        // With a question view present, the index goes to that view, which is then redrawn;
        // otherwise it is stored on the layout.
        if (questionLayout.questionView != null) {
            questionLayout.questionView.questionIndex = newQuestionIdx;
            questionLayout.questionView.invalidate();
        } else {
            questionLayout.selectedIndex = newQuestionIdx;
        }

        // ==========================================
        // 5. Передача выбранного вопроса в sideLists
        // ==========================================
            if (sideLists != null) {
                // An across answer is highlighted in the primary list and a down answer in the
                // secondary one; the other list receives -1.
                final SideQuestionAdapter secondary = sideLists.secondary;
                final SideQuestionAdapter primary = sideLists.primary;

                final PuzzleCell target3 = sideLists.puzzle.words[newQuestionIdx];
                if (target3.firstRow == target3.lastRow) {
                    primary.setCurrent(newQuestionIdx);
                    secondary.setCurrent(-1);
                } else {
                    primary.setCurrent(-1);
                    secondary.setCurrent(newQuestionIdx);
                }
            }

    }

}
