/*
 * Base class that starts ServidorPHP through Ayuda.servidor before each test and stops it
 * afterwards, keeping the instance in servidor for the test to use.
 */
package com.weltavo.eleccionesgt;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servidor.ServidorPHP;

/** Each test runs against its own server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ConServidor {
    protected ServidorPHP servidor;

    @Before
    public void iniciarServidor() throws Exception {
        servidor = Ayuda.servidor();
    }

    @After
    public void detenerServidor() {
        servidor.detener();
    }
}
