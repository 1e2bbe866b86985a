/*
 * Checks which numbered errors ValidadorOperacionesDelExterior reports for an operation checked
 * against the declared year 2010. Each case joins XML element strings, binds them through
 * ServicioXML and compares the ordered list of error codes, so both which findings appear and
 * their order matter. The constants together make a valid goods operation whose refrendo passes
 * the check-digit test.
 */
package ec.gov.sri.anexo.ptf.analisis.validadores.v01;

import static org.junit.Assert.assertEquals;

import ec.gov.sri.analisis.Critica;
import ec.gov.sri.anexo.preciosTransferencias.v01.OperacionType;
import ec.gov.sri.anexo.servicios.ServicioXML;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class ValidadorOperacionesDelExteriorTest {

    private static final String FECHA = "<fechaOperacion>15/03/2010</fechaOperacion>";
    private static final String BIEN = "<bienesServicios>1</bienesServicios>";
    private static final String SERVICIO = "<bienesServicios>2</bienesServicios>";
    private static final String FOB = "<valorFOB>1000</valorFOB>";
    private static final String ADUANA = "<distAduanero>028</distAduanero><regimen>10</regimen>"
            + "<correlativo>000124</correlativo>";
    /**
     * REFRENDO, with verificador 7, is the complete valid set; ADUANA alone leaves out anio and
     * verificador.
     */
    private static final String REFRENDO = ADUANA + "<anio>2010</anio><verificador>7</verificador>";

    /** The numbers of the errors that the declared year 2010 gives for these XML fields. */
    private static List<String> errores(String campos) {
        OperacionType operacion = (OperacionType) new ServicioXML().unmarshall(
                "ec.gov.sri.anexo.preciosTransferencias.v01", "<operacion>" + campos + "</operacion>",
                OperacionType.class);
        List<String> errores = new ArrayList<String>();
        for (Critica critica : new ValidadorOperacionesDelExterior().validar(2010, operacion)) {
            // Keeps each message up to its first colon, so "Error 6: ..." becomes "Error 6". A
            // message with no colon makes indexOf return -1, and substring then throws.
            errores.add(critica.getMensaje().substring(0, critica.getMensaje().indexOf(':')));
        }
        return errores;
    }

    private static void assertErrores(String campos, String... esperados) {
        assertEquals(Arrays.asList(esperados), errores(campos));
    }

    @Test
    public void validaElDigitoVerificadorDelRefrendo() {
        assertErrores(FECHA + BIEN + FOB + REFRENDO);
        assertErrores(FECHA + BIEN + FOB + ADUANA + "<anio>2010</anio><verificador>5</verificador>", "Error 6");
        // Dropping the leading zeros of correlativo gives Error 6, not a format error, so the
        // check digit depends on the padded form.
        assertErrores(FECHA + BIEN + FOB + REFRENDO.replace("000124", "124"), "Error 6");
    }

    @Test
    public void fechaPosteriorAlAnioYFechaIlegible() {
        assertErrores("<fechaOperacion>01/01/2011</fechaOperacion>" + BIEN + FOB + REFRENDO, "Error 1");
        // An unreadable date yields only Error 2, the code a missing valorFOB gives in the next
        // test, so the date adds no finding of its own.
        assertErrores("<fechaOperacion>sin fecha</fechaOperacion>" + BIEN + REFRENDO, "Error 2");
    }

    @Test
    public void bienesSinValorFOBPositivo() {
        assertErrores(FECHA + BIEN + REFRENDO, "Error 2");
        assertErrores(FECHA + BIEN + "<valorFOB>0</valorFOB>" + REFRENDO, "Error 3");
    }

    @Test
    public void bienesConDatosAduanerosIncompletosONoNumericos() {
        assertErrores(FECHA + BIEN + FOB + "<distAduanero>028</distAduanero><anio>2010</anio>", "Error 4");
        // A letter in correlativo gives Error 5 alone, with no Error 6 after it.
        assertErrores(FECHA + BIEN + FOB + REFRENDO.replace("000124", "00012A"), "Error 5");
    }

    @Test
    public void refrendoDeUnAnioFuturoDaSoloError14() {
        int siguiente = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The replace acts on REFRENDO only, so the operation date stays 15/03/2010.
        assertErrores(FECHA + BIEN + FOB + REFRENDO.replace("2010", String.valueOf(siguiente)), "Error 14");
    }

    @Test
    public void serviciosSinValorPositivoOConDatosDeBienes() {
        assertErrores(FECHA + SERVICIO, "Error 7");
        assertErrores(FECHA + SERVICIO + "<valor>0</valor>", "Error 8");
        // A service that carries valorFOB and regimen gets Error 10 and then Error 11, in that
        // order.
        assertErrores(FECHA + SERVICIO + "<valor>400</valor>" + FOB + "<regimen>10</regimen>", "Error 10",
                "Error 11");
    }

    @Test
    public void sinBienesServiciosSoloAplicaError1() {
        // Without bienesServicios, the zero valorFOB raises nothing; only the date after 2010
        // gives Error 1.
        assertErrores("<fechaOperacion>01/01/2011</fechaOperacion><valorFOB>0</valorFOB>", "Error 1");
    }
}
