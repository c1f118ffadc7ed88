package com.jalnero.hitzee;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/**
 * The fixture of every test that runs the app: a fresh game-server stand-in, with the app's
 * settings pointing at it, stopped after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedTest {

    protected GameServer server;

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
