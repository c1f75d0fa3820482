/*
 * Stand-in for the game engine's activity, which the splash hands on to; the engine is not part of this code.
 */
package com.fenvabex.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setText("GAME");
        setContentView(game);
    }
}
