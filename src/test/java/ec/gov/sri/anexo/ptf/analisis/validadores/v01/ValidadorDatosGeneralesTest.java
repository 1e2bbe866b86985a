/*
 * Checks the accepted range of the declared year. 2004 gives one finding with an exact message,
 * 2005 and the current year give none, and the following year gives one finding coded Error 13.
 */
package ec.gov.sri.anexo.ptf.analisis.validadores.v01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ec.gov.sri.analisis.Critica;

import java.util.Calendar;
import java.util.Collection;

import org.junit.Test;

public class ValidadorDatosGeneralesTest {

    private final ValidadorDatosGenerales validador = new ValidadorDatosGenerales();

    @Test
    public void aceptaDesde2005HastaElAnioActual() {
        // The upper bound follows the clock, so the test reads the current year instead of fixing
        // one.
        int actual = Calendar.getInstance().get(Calendar.YEAR);
        Collection<Critica> menor = validador.validar(2004);
        assertEquals(1, menor.size());
        assertEquals("Error 12: El campo anio no puede ser menor a 2005", menor.iterator().next().getMensaje());
        assertTrue(validador.validar(2005).isEmpty());
        assertTrue(validador.validar(actual).isEmpty());
        Collection<Critica> mayor = validador.validar(actual + 1);
        assertEquals(1, mayor.size());
        assertTrue(mayor.iterator().next().getMensaje().startsWith("Error 13:"));
    }
}
