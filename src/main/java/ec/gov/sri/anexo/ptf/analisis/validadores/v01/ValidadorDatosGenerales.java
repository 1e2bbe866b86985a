/*
 * Checks a reported year against a fixed lower bound and the current calendar year, returning the
 * errors it finds as a list of Critica that is empty when the year is in range.
 */
package ec.gov.sri.anexo.ptf.analisis.validadores.v01;

import ec.gov.sri.analisis.Critica;
import ec.gov.sri.analisis.CriticaUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class ValidadorDatosGenerales {

    private static final int ANIO_MINIMO = 2005;

    public Collection<Critica> validar(Integer anio) {

        Collection<Critica> criticas = new ArrayList<Critica>();
        if (anio < ANIO_MINIMO) {
            criticas.add(CriticaUtil.crearCriticaError("Error 12: El campo anio no puede ser menor a "
                    + ANIO_MINIMO));
        } else {
            // The current year is accepted, and the lower-bound check runs first, so at most one
            // error is returned.
            Calendar ahora = Calendar.getInstance();
            if (anio > ahora.get(Calendar.YEAR)) {
                criticas.add(CriticaUtil.crearCriticaError("Error 13: El campo año no puede ser mayor al año actual"));
            }
        }
        return criticas;
    }
}
