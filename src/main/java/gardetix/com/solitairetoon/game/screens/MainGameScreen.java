/*
 * Deals a shuffled Klondike game using the stored deal-three choice, draws it in a custom View and
 * turns each touch-down into a tap on a pile and card index. tap hands the tap to the Klondike
 * model, picks a sound from the result and asks the view to redraw. onDraw reads game.piles and
 * faceUp directly, so the table always shows whatever the model holds. The sizes used by both
 * drawing and touch come from onSizeChanged and stay 0 until the view is laid out.
 */
package gardetix.com.solitairetoon.game.screens;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Random;

import gardetix.com.solitairetoon.BaseActivity;
import gardetix.com.solitairetoon.R;
import gardetix.com.solitairetoon.a.SoundEffects;

/**
 * The Klondike table, played by taps. The menu stores the deal-three flag before it starts this
 * screen; Back returns to the menu.
 */
public class MainGameScreen extends BaseActivity {
    /**
     * Indexed by card % 13, so index 0 is the ace and 12 the king.
     */
    private static final String[] RANKS = "A 2 3 4 5 6 7 8 9 10 J Q K".split(" ");
    /**
     * One character per suit, picked by card / 13, so the order must match Klondike's suit
     * numbering, in which 1 and 2 are red.
     */
    private static final String SUITS = "\u2660\u2665\u2666\u2663";

    Klondike game;
    Table table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Random is unseeded, so each start deals a different game; tests that need known
        // cards seed their own Klondike or clear its piles.
        game = new Klondike(getAppData().isKlondikeDealThree(), new Random());
        // Reads the static sounds that Splash fills, so this screen needs Splash to have run
        // earlier in the process.
        SoundEffects.shuffle.play(1);
        table = new Table(this);
        setContentView(table);
    }

    /**
     * A tap on the stock draws or turns the waste back; a tap on a face-up card moves it.
     */
    void tap(int pile, int index) {
        // A tap on an empty stock lands here too: draw turns the waste back and returns 0, which
        // picks the other sound.
        if (pile == Klondike.STOCK) {
            if (game.draw() > 0)
                SoundEffects.draw.play(1);
            else SoundEffects.takeOutPackage1.play(1);
        } else {
            // Every other pile, foundations included, goes through move; -1 means face-down, not
            // movable or no place, and then no sound plays.
            int to = game.move(pile, index);
            // A result of TABLEAU or more is a tableau pile, and 2 to 5 a foundation; an ace from
            // the waste returns 2, so cardSlide2 plays.
            if (to >= Klondike.TABLEAU)
                SoundEffects.cardSlide1.play(1);
            else if (to >= 0)
                SoundEffects.cardSlide2.play(1);
            // won is checked only after a move succeeds, since only a move brings the last card
            // home.
            if (to >= 0 && game.won())
                SoundEffects.winSound.play(1);
        }
        // Redraws after every tap, refused ones included, since onDraw is the only view of the
        // model.
        table.invalidate();
    }

    /**
     * Stock, waste and the four foundations in the top row, the seven tableau piles below it.
     */
    class Table extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * width is one of seven columns, height one card, and step the offset between stacked
         * tableau cards and the base of the text size.
         */
        float width, height, step;

        Table(Context context) {
            super(context);
            paint.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.font_name)));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            width = w / 7f;
            // A 1400 by 700 view gives width 200, height min(280, 116.7) = 116.7 and step 29.2;
            // the cap keeps the 1.4 ratio only while the view is tall enough.
            height = Math.min(width * 1.4f, h / 6f);
            step = height / 4;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xFF1B5E20);
            for (int p = 0; p < game.piles.size(); p++) {
                List<Integer> pile = game.piles.get(p);
                // Stock at column 0, waste at 1, foundations at 3 to 6 (column 2 stays empty),
                // tableau piles at 0 to 6 of the second row; pile 2 gives x = 3 * width.
                float x = (p < Klondike.FOUNDATION ? p : p < Klondike.TABLEAU ? p + 1 : p - Klondike.TABLEAU) * width;
                float y = p < Klondike.TABLEAU ? 0 : height + step;
                // An outline goes under every pile first, so empty piles still show their place.
                drawCard(canvas, x, y, -1, false);
                // Top-row piles draw only their top card (start 0 on an empty pile, so the loop
                // never runs); tableau piles draw every card one step lower than the last.
                for (int i = p < Klondike.TABLEAU ? Math.max(pile.size() - 1, 0) : 0; i < pile.size(); i++)
                    drawCard(canvas, x, p < Klondike.TABLEAU ? y : y + i * step, pile.get(i), game.faceUp(p, i));
            }
            if (game.won()) {
                paint.setColor(Color.YELLOW);
                paint.setTextSize(height / 2);
                canvas.drawText(getString(R.string.won), 3 * width, getHeight() - height, paint);
            }
        }

        /**
         * A light card with rank and suit when face up, one solid colour when face down, an outline
         * for an empty place (card -1).
         */
        void drawCard(Canvas canvas, float x, float y, int card, boolean up) {
            // The 2-pixel inset leaves a gap between neighbouring cards.
            RectF r = new RectF(x + 2, y + 2, x + width - 2, y + height - 2);
            if (card >= 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(up ? 0xFFFFFDE7 : 0xFF1A47A0);
                canvas.drawRoundRect(r, 5, 5, paint);
            }
            if (card >= 0 && up) {
                paint.setColor(Klondike.red(card) ? 0xFFD32F2F : Color.BLACK);
                paint.setTextSize(step * 0.8f);
                // Card 22 gives RANKS[9], "10", plus suit character 1; the baseline at 0.8 step
                // keeps the label inside the strip left visible under the next card.
                canvas.drawText(RANKS[card % 13] + SUITS.charAt(card / 13), x + 5, y + step * 0.8f, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(card >= 0 ? Color.DKGRAY : Color.WHITE);
            canvas.drawRoundRect(r, 5, 5, paint);
            // Style goes back to FILL so the win text in onDraw is drawn filled.
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Clamped to 6 so a touch on the right edge can't name a column past the last
                // pile.
                int column = Math.min((int) (event.getX() / width), 6);
                if (event.getY() < height) {
                    // Columns 3 to 6 map to foundations 2 to 5; column 2 is the gap and is
                    // ignored.
                    int pile = column < 2 ? column : column - 1;
                    if (column != 2)
                        tap(pile, game.piles.get(pile).size() - 1);
                } else {
                    int pile = Klondike.TABLEAU + column;
                    // Counts whole steps below the tableau row start, clamped to the last card
                    // because the top card's full height lies below; an empty pile gives -1, which
                    // move refuses.
                    tap(pile, Math.min((int) ((event.getY() - height - step) / step),
                            game.piles.get(pile).size() - 1));
                }
            }
            // Consumes every event; only touch-down acts.
            return true;
        }
    }
}
