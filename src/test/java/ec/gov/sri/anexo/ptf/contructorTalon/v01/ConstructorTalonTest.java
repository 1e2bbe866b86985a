/*
 * Checks what ConstructorTalon puts in a Talon for the year 2010. The helpers write operation and
 * company fragments, putting the amount in valorFOB for goods and in valor otherwise. The
 * construir helper always passes the same three companies, with one name repeated. One test traces
 * the sums of three operations; the other expects ExcepcionServicio when an operation cannot be
 * read or its date cannot be parsed.
 */
package ec.gov.sri.anexo.ptf.contructorTalon.v01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import ec.gov.sri.anexo.ptf.dto.v01.ResumenOperaciones;
import ec.gov.sri.anexo.ptf.dto.v01.Talon;
import ec.gov.sri.anexo.servicios.ServicioXML;
import ec.gov.sri.rig.exception.ExcepcionServicio;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ConstructorTalonTest {

    private static String operacion(String fecha, String codigo, String bienesServicios, String monto,
            String diferencia, String imputable) {
        return "<operacion><fechaOperacion>" + fecha + "</fechaOperacion><codTipoOperacion>" + codigo
                + "</codTipoOperacion><bienesServicios>" + bienesServicios + "</bienesServicios>"
                + ("1".equals(bienesServicios) ? "<valorFOB>" + monto + "</valorFOB>" : "<valor>" + monto + "</valor>")
                + "<valorDiferencia>" + diferencia + "</valorDiferencia><difImputable>" + imputable
                + "</difImputable></operacion>";
    }

    private static String empresa(String denominacion, String anterior, String imputable) {
        return "<empresa><denominacion>" + denominacion + "</denominacion><difPerFiscalAnt>" + anterior
                + "</difPerFiscalAnt><difPerFiscalAntImpAct>" + imputable + "</difPerFiscalAntImpAct></empresa>";
    }

    private static Talon construir(String... operaciones) {
        Talon talon = new Talon();
        Iterator<String> empresas = Arrays.asList(empresa("Andina", "100", "40"), empresa("Pacifico", "10", "0"),
                empresa("Andina", "5", "5")).iterator();
        ConstructorTalon.construir(talon, "0990000000001", "Importadora", 2010, "ORIGINAL",
                Arrays.asList(operaciones).iterator(), empresas, new ServicioXML());
        return talon;
    }

    @Test
    public void sumaLosMesesLosTotalesYLasEmpresas() {
        // Code 101 goods in March, code 201 services in July and code 300 services in July. The
        // assertions show the third operation is counted nowhere, so July holds one operation.
        Talon talon = construir(operacion("15/03/2010", "101", "1", "1000", "50", "20"),
                operacion("20/07/2010", "201", "2", "400", "30", "10"),
                operacion("21/07/2010", "300", "2", "999", "7", "7"));

        List<ResumenOperaciones> meses = talon.getResumenOperaciones();
        assertEquals(12, meses.size());
        // The month list is zero-based: index 2 is March and index 6 is July.
        assertEquals(1, meses.get(2).getNumeroOperaciones());
        // Goods of code 101 go to income and services of code 201 to expense: 1000 and 400, with
        // July's income at 0.
        assertEquals(1000, meses.get(2).getTotalIngreso(), 0);
        assertEquals(1, meses.get(6).getNumeroOperaciones());
        assertEquals(400, meses.get(6).getTotalEgreso(), 0);
        assertEquals(0, meses.get(6).getTotalIngreso(), 0);
        assertEquals(2, talon.getSumaTotalOperaciones());
        assertEquals(1000, talon.getSumaTotalIngreso(), 0);
        assertEquals(400, talon.getSumaTotalEgreso(), 0);
        // The difference totals skip the code 300 operation: 50 plus 30 is 80, and 20 plus 10 is
        // 30.
        assertEquals(80, talon.getTotalDiferenciaPeriodoActual(), 0);
        assertEquals(30, talon.getTotalDiferenciaImputable(), 0);
        // The company sums keep the repeated Andina (100+10+5 is 115 and 40+0+5 is 45), while the
        // name list drops the repeat.
        assertEquals(115, talon.getTotalDiferenciaPeriodosFiscalesAnteriores(), 0);
        assertEquals(45, talon.getTotalDiferenciaPeriodosFiscalesAnterioresImputableActual(), 0);
        assertEquals(Arrays.asList("Andina", "Pacifico"), talon.getEmpresasRelacionadas());
        // The grand total is expected to be 120.
        assertEquals(120, talon.getSumaTotales(), 0);
    }

    @Test
    public void unaOperacionIlegibleOSinFechaDetieneElTalon() {
        // Broken XML makes ServicioXML return null. That case and a date that cannot be parsed are
        // both expected to end in ExcepcionServicio.
        assertThrows(ExcepcionServicio.class, () -> construir("<operacion><fecha"));
        assertThrows(ExcepcionServicio.class, () -> construir(operacion("sin fecha", "101", "1", "1000", "0", "0")));
    }
}
