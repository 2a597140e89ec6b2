package gardetix.com.solitairetoon.game.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Klondike rules. A card is a number from 0 to 51: suit card / 13 (1 and 2 red), rank card % 13 + 1.
 * The piles are the stock, the waste, four foundations and seven tableau piles; the last card of
 * each is its top.
 */
class Klondike {
    static final int STOCK = 0, WASTE = 1, FOUNDATION = 2, TABLEAU = 6;

    final List<List<Integer>> piles = new ArrayList<List<Integer>>();
    /** Face-down cards at the bottom of each tableau pile. */
    final int[] hidden = new int[7];
    final boolean dealThree;

    Klondike(boolean dealThree, Random random) {
        this.dealThree = dealThree;
        List<Integer> deck = new ArrayList<Integer>();
        for (int card = 0; card < 52; card++)
            deck.add(card);
        Collections.shuffle(deck, random);
        for (int p = 0; p < 13; p++)
            piles.add(new ArrayList<Integer>());
        for (int t = 0; t < 7; t++) {
            for (int n = 0; n <= t; n++)
                piles.get(TABLEAU + t).add(deck.remove(deck.size() - 1));
            hidden[t] = t;
        }
        piles.get(STOCK).addAll(deck);
    }

    static boolean red(int card) {
        return card / 13 == 1 || card / 13 == 2;
    }

    static int rank(int card) {
        return card % 13 + 1;
    }

    static boolean foundation(int pile) {
        return pile >= FOUNDATION && pile < TABLEAU;
    }

    boolean faceUp(int pile, int index) {
        return pile >= TABLEAU ? index >= hidden[pile - TABLEAU] : pile != STOCK;
    }

    /**
     * Turns one card, or three in deal-three, from the stock onto the waste and returns how many.
     * With the stock empty it turns the waste back into the stock and returns 0.
     */
    int draw() {
        List<Integer> stock = piles.get(STOCK), waste = piles.get(WASTE);
        if (stock.isEmpty()) {
            Collections.reverse(waste);
            stock.addAll(waste);
            waste.clear();
            return 0;
        }
        int n = Math.min(dealThree ? 3 : 1, stock.size());
        for (int i = 0; i < n; i++)
            waste.add(stock.remove(stock.size() - 1));
        return n;
    }

    boolean fits(int card, int pile) {
        List<Integer> to = piles.get(pile);
        if (to.isEmpty())
            return rank(card) == (pile < TABLEAU ? 1 : 13);
        int top = to.get(to.size() - 1);
        if (pile < TABLEAU)
            return top / 13 == card / 13 && rank(card) == rank(top) + 1;
        return red(top) != red(card) && rank(card) == rank(top) - 1;
    }

    /**
     * Moves the face-up card at index, with the cards above it, to its foundation first, else to the
     * first tableau pile where it fits. Returns the pile it went to, or -1 when nothing moved.
     */
    int move(int pile, int index) {
        List<Integer> from = piles.get(pile);
        boolean top = index == from.size() - 1;
        if (index < 0 || !faceUp(pile, index) || (pile < TABLEAU && !top))
            return -1;
        int card = from.get(index);
        int to = -1;
        for (int p = FOUNDATION; p < piles.size() && to < 0; p++)
            if (p != pile && (!foundation(p) || top && !foundation(pile)) && fits(card, p))
                to = p;
        if (to < 0)
            return -1;
        List<Integer> run = from.subList(index, from.size());
        piles.get(to).addAll(run);
        run.clear();
        if (pile >= TABLEAU && hidden[pile - TABLEAU] == from.size() && !from.isEmpty())
            hidden[pile - TABLEAU]--;
        return to;
    }

    boolean won() {
        int home = 0;
        for (int p = FOUNDATION; p < TABLEAU; p++)
            home += piles.get(p).size();
        return home == 52;
    }
}
