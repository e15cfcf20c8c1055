/*
 * A rock-paper-scissors attachment holding one of three hands with its display text.
 */
package com.m1248.android.mall.im.session.extension;

import java.util.Random;

/**
 * Rock-paper-scissors message; the hand is picked at random when created.
 */
public class GuessAttachment extends CustomAttachment {

    public enum Guess {
        Shitou("石头"),
        Jiandao("剪刀"),
        Bu("布");

        private final String desc;

        Guess(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    private Guess value;

    public GuessAttachment() {
        // Gson uses this no-argument constructor when it parses a received guess, then overwrites
        // value with the hand that was sent.
        value = Guess.values()[new Random().nextInt(Guess.values().length)];
    }

    public Guess getValue() {
        return value;
    }
}
