package com.jalnero.hitzee;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/**
 * The fixture of the tests that begin on the main games carousel: a fresh game-server stand-in
 * and a new user signed in through the start, as TestHost.signIn takes it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedInTest {

    protected GameServer server;
    protected MainActivity main;

    @Before
    public void setUp() {
        server = TestHost.startServer();
        main = TestHost.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
