/*
 * Tests the game screen from the menu and the Klondike rules directly. play starts from
 * AppTest.start, taps a menu button, checks what it stored and sent, builds the screen from that
 * intent and taps the stock once. The rule tests build an emptyTable and place chosen card
 * numbers, tracing fits and move.
 */
package gardetix.com.solitairetoon.game.screens;

import static gardetix.com.solitairetoon.game.screens.Klondike.FOUNDATION;
import static gardetix.com.solitairetoon.game.screens.Klondike.STOCK;
import static gardetix.com.solitairetoon.game.screens.Klondike.TABLEAU;
import static gardetix.com.solitairetoon.game.screens.Klondike.WASTE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gardetix.com.solitairetoon.AppTest;
import gardetix.com.solitairetoon.R;
import gardetix.com.solitairetoon.a.SoundEffects;
import gardetix.com.solitairetoon.b.Preferences;
import gardetix.com.solitairetoon.game.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class MainGameScreenTest {

    /** Taps a menu button, checks what it stores and sends, and builds the game from its intent. */
    static MainGameScreen play(int button, int type, boolean dealThree) {
        MenuActivity menu = AppTest.start();
        menu.findViewById(button).performClick();
        Preferences prefs = new Preferences(menu);
        // The button stores the deal-three flag that the screen's onCreate reads back.
        assertEquals(dealThree, prefs.isKlondikeDealThree());
        assertTrue(prefs.isKlondikeStyleNormal());
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(type, intent.getIntExtra("type", 0));
        MainGameScreen screen = Robolectric.buildActivity(MainGameScreen.class, intent).setup().get();
        int tableau = 0, up = 0;
        for (int t = 0; t < 7; t++) {
            tableau += screen.game.piles.get(TABLEAU + t).size();
            up += screen.game.piles.get(TABLEAU + t).size() - screen.game.hidden[t];
        }
        // A fresh deal holds 1 + 2 + ... + 7 = 28 tableau cards, one face up per pile, and 52 - 28
        // = 24 in the stock.
        assertEquals(28, tableau);
        assertEquals(7, up);
        assertEquals(24, screen.game.piles.get(STOCK).size());
        // A touch at (1, 1) falls in column 0 of the top row, the stock, so one or three cards
        // reach the empty waste.
        screen.table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        return screen;
    }

    @Test
    public void easyDealsOneCardAtATime() {
        assertEquals(1, play(R.id.easy, 1, false).game.piles.get(WASTE).size());
    }

    @Test
    public void hardDealsThreeCardsAtATime() {
        assertEquals(3, play(R.id.hard, 2, true).game.piles.get(WASTE).size());
    }

    /**
     * A seeded deal emptied of every card, with no hidden cards, so tests place exact cards.
     */
    static Klondike emptyTable() {
        Klondike game = new Klondike(false, new Random(1));
        for (List<Integer> pile : game.piles)
            pile.clear();
        Arrays.fill(game.hidden, 0);
        return game;
    }

    // Cards: 0..12 spades, 13..25 hearts, 26..38 diamonds, 39..51 clubs, ace first.
    @Test
    public void foundationTakesAceThenSameSuitOneHigher() {
        Klondike game = emptyTable();
        // The top, card 0, is an ace, so it goes to empty foundation 2; card 1 is the same suit
        // one higher; card 15 is suit 1 with rank 3, which fits no foundation, and empty tableau
        // piles take only kings.
        game.piles.get(WASTE).addAll(asList(15, 1, 0));
        assertEquals(FOUNDATION, game.move(WASTE, 2));
        assertEquals(FOUNDATION, game.move(WASTE, 1));
        assertEquals(-1, game.move(WASTE, 0));
        assertEquals(asList(0, 1), game.piles.get(FOUNDATION));
    }

    @Test
    public void tableauTakesOtherColourOneLowerAndKingOnEmpty() {
        Klondike game = emptyTable();
        game.piles.get(TABLEAU).add(12);
        // Card 12 is a black king; 50, a black queen, can't go on it and isn't a king, so -1; 24,
        // a red queen, goes on it; 25, a red king, takes the first empty pile, TABLEAU + 1.
        game.piles.get(WASTE).addAll(asList(25, 24, 50));
        assertEquals(-1, game.move(WASTE, 2));
        game.piles.get(WASTE).remove(2);
        assertEquals(TABLEAU, game.move(WASTE, 1));
        assertEquals(TABLEAU + 1, game.move(WASTE, 0));
    }

    @Test
    public void runMovesWithCardsAboveAndNewTopTurnsUp() {
        Klondike game = emptyTable();
        // Card 43 lies face down; tapping index 1 moves king 25 with 11 and 23 to TABLEAU + 1, and
        // since hidden (1) equals the remaining size (1), it drops to 0 and 43 turns up.
        game.piles.get(TABLEAU).addAll(asList(43, 25, 11, 23));
        game.hidden[0] = 1;
        assertEquals(-1, game.move(TABLEAU, 0));
        assertEquals(TABLEAU + 1, game.move(TABLEAU, 1));
        assertEquals(asList(25, 11, 23), game.piles.get(TABLEAU + 1));
        assertEquals(asList(43), game.piles.get(TABLEAU));
        assertTrue(game.faceUp(TABLEAU, 0));
    }

    @Test
    public void emptyStockTurnsWasteBack() {
        Klondike game = new Klondike(true, new Random(2));
        // The seeded stock has 24 cards, so 8 draws of three empty it; the next returns 0, and
        // reversing the waste brings back the first order.
        List<Integer> stock = new ArrayList<Integer>(game.piles.get(STOCK));
        for (int draws = 0; draws < 8; draws++)
            assertEquals(3, game.draw());
        assertEquals(0, game.draw());
        assertEquals(stock, game.piles.get(STOCK));
        assertTrue(game.piles.get(WASTE).isEmpty());
    }

    @Test
    public void lastCardHomeWinsAndPlaysWinSound() {
        MainGameScreen screen = play(R.id.easy, 1, false);
        Klondike game = screen.game;
        for (List<Integer> pile : game.piles)
            pile.clear();
        // Cards 0 to 50 go to their suit's foundation in rank order; card 51 is left on the waste
        // and fits on 50 in foundation 5.
        for (int card = 0; card < 51; card++)
            game.piles.get(FOUNDATION + card / 13).add(card);
        game.piles.get(WASTE).add(51);
        final boolean[] played = {false};
        // The lambda replaces the static Music, so the call is seen without any real playback.
        SoundEffects.winSound = volume -> played[0] = true;
        assertFalse(game.won());
        screen.tap(WASTE, 0);
        assertTrue(game.won());
        assertTrue(played[0]);
    }
}
