// Stand-in for the shared framework's Formatter, which no registry serves.
package ec.gov.sri.rig.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for operation dates written dd/MM/yyyy.
 */
public class Formatter {

    public static Date setFecha(String fecha) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy").parse(fecha);
    }

    /** The month of the date, 1 to 12. */
    public static int getMes(Date fecha) {
        return campo(fecha, Calendar.MONTH) + 1;
    }

    public static int getAnio(Date fecha) {
        return campo(fecha, Calendar.YEAR);
    }

    private static int campo(Date fecha, int campo) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(fecha);
        return calendario.get(campo);
    }
}
