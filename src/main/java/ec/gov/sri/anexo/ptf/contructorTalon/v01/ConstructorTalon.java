/*
 * Fills a Talon with the filer's identity data and with totals built from two iterators of XML
 * strings, one of operations and one of related companies. construir sets the identity fields,
 * then setOperaciones unmarshals each operation and accumulates counts and amounts into twelve
 * monthly summaries and into yearly totals. setEmpresas then unmarshals each company, keeps the
 * distinct denominations, sums the prior-period differences and derives sumaTotales from totals
 * already stored on the talon. A null unmarshal result or an unreadable operation date throws
 * ExcepcionServicio.
 */
package ec.gov.sri.anexo.ptf.contructorTalon.v01;

import ec.gov.sri.anexo.preciosTransferencias.v01.EmpresaType;
import ec.gov.sri.anexo.preciosTransferencias.v01.OperacionType;
import ec.gov.sri.anexo.ptf.dto.v01.ResumenOperaciones;
import ec.gov.sri.anexo.ptf.dto.v01.Talon;
import ec.gov.sri.anexo.servicios.ServicioXML;
import ec.gov.sri.rig.exception.ExcepcionServicio;
import ec.gov.sri.rig.util.Formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ConstructorTalon {

    private static final Logger log = Logger.getLogger(ConstructorTalon.class);

    private static final String version = "01";

    public static void construir(Talon talon, String ruc, String razonSocial, int periodoFiscal, String estado,
            Iterator<String> itOperaciones, Iterator<String> itEmpresas, ServicioXML servicioXML) {

        setRuc(talon, ruc);
        setRazonSocial(talon, razonSocial);
        setPeriodo(talon, periodoFiscal);
        setEstado(talon, estado);
        // setOperaciones must run before setEmpresas, because setEmpresas reads the current-period
        // difference totals from the talon to compute sumaTotales.
        setOperaciones(talon, itOperaciones, servicioXML);
        setEmpresas(talon, itEmpresas, servicioXML);
    }

    public static void setRuc(Talon talon, String ruc) {
        talon.setRuc(ruc);
    }

    public static void setRazonSocial(Talon talon, String razonSocial) {
        talon.setRazonSocial(razonSocial);
    }

    public static void setPeriodo(Talon talon, int periodoFiscal) {
        talon.setPeriodoFiscal(periodoFiscal);
    }

    public static void setEstado(Talon talon, String estado) {
        talon.setEstado(estado);
    }

    public static void setOperaciones(Talon talon, Iterator<String> it, ServicioXML servicioXML) {

        int mes = 0;

        double difPerAct = 0;
        double difImp = 0;
        int totalOperaciones = 0;
        double totalIngresos = 0;
        double totalEgresos = 0;

        // The index is the month minus one, and each entry has mes 1 to 12, so the result always
        // lists twelve months, including months with no operations.
        ResumenOperaciones[] operacionesMes = new ResumenOperaciones[12];
        for (int i = 0; i < 12; i++) {
            operacionesMes[i] = new ResumenOperaciones();
            operacionesMes[i].setMes(i + 1);
        }

        double auxSuma = 0;

        while (it.hasNext()) {

            String operaciones = it.next();

            OperacionType operacion = (OperacionType) servicioXML.unmarshall(
                    "ec.gov.sri.anexo.preciosTransferencias.v01", operaciones, OperacionType.class);

            if (operacion == null) {
                log.error("Error al obtener el objeto operacion del archivo XML.");
                throw new ExcepcionServicio();
            }

            try {
                // The month must be 1 to 12, since it is used as operacionesMes[mes - 1].
                mes = Formatter.getMes(Formatter.setFecha(operacion.getFechaOperacion()));
            } catch (Exception e) {
                log.error("No se pudo formatear la fecha para obtener el mes.");
                throw new ExcepcionServicio(e);
            }

            // A non-numeric code throws NumberFormatException, which is not caught here. Codes 100
            // to 199 count as income and 200 to 299 as expense. Codes outside 100 to 299 add
            // nothing to any total.
            int codTipoOperacion = Integer.parseInt(operacion.getCodTipoOperacion());

            // Only codes 100 to 299 add to the count and to both difference totals; for example,
            // code 150 dated in March adds one to operacionesMes[2].
            if (codTipoOperacion >= 100 && codTipoOperacion < 300) {
                operacionesMes[mes - 1].setNumeroOperaciones(operacionesMes[mes - 1].getNumeroOperaciones() + 1);
                difPerAct += operacion.getValorDiferencia().doubleValue();
                difImp += operacion.getDifImputable().doubleValue();
                totalOperaciones++;
            }

            // The amount is reset for each operation: the FOB value when bienesServicios is "1",
            // valor when it is "2", and zero otherwise.
            auxSuma = 0;
            if (operacion.getBienesServicios().equals("1")) {
                auxSuma = operacion.getValorFOB().doubleValue();
            } else if (operacion.getBienesServicios().equals("2")) {
                auxSuma = operacion.getValor().doubleValue();
            }
            // For example, code 210 with valor 500 dated in March adds 500 to the totalEgreso of
            // operacionesMes[2] and to totalEgresos.
            if (codTipoOperacion >= 100 && codTipoOperacion < 200) {
                operacionesMes[mes - 1].setTotalIngreso(operacionesMes[mes - 1].getTotalIngreso() + auxSuma);
                totalIngresos += auxSuma;
            } else if (codTipoOperacion >= 200 && codTipoOperacion < 300) {
                operacionesMes[mes - 1].setTotalEgreso(operacionesMes[mes - 1].getTotalEgreso() + auxSuma);
                totalEgresos += auxSuma;
            }
        }

        // Arrays.asList returns a fixed-size list backed by the array.
        talon.setResumenOperaciones(Arrays.asList(operacionesMes));
        talon.setTotalDiferenciaPeriodoActual(difPerAct);
        talon.setTotalDiferenciaImputable(difImp);
        talon.setSumaTotalOperaciones(totalOperaciones);
        talon.setSumaTotalIngreso(totalIngresos);
        talon.setSumaTotalEgreso(totalEgresos);

    }

    public static void setEmpresas(Talon talon, Iterator<String> it, ServicioXML servicioXML) {

        double difPerFiscalAnt = 0;
        double difPerFiscalAntImpAct = 0;

        List<String> listEmpresas = new ArrayList<>();
        Map<String, String> empresas = new HashMap<String, String>();
        while (it.hasNext()) {
            String empresasString = it.next();
            EmpresaType empresa = (EmpresaType) servicioXML.unmarshall(
                    "ec.gov.sri.anexo.preciosTransferencias.v01", empresasString, EmpresaType.class);

            if (empresa == null) {
                log.error("Error al obtener el objeto empresa del archivo XML.");
                throw new ExcepcionServicio();
            }

            // A denomination is listed once, in first-seen order, while the differences below are
            // still summed for every record, duplicates included.
            if (empresas.get(empresa.getDenominacion()) == null) {
                empresas.put(empresa.getDenominacion(), empresa.getDenominacion());
                listEmpresas.add(empresa.getDenominacion());
            }

            difPerFiscalAnt += empresa.getDifPerFiscalAnt().doubleValue();
            difPerFiscalAntImpAct += empresa.getDifPerFiscalAntImpAct().doubleValue();
        }

        talon.setEmpresasRelacionadas(listEmpresas);
        talon.setTotalDiferenciaPeriodosFiscalesAnteriores(difPerFiscalAnt);
        talon.setTotalDiferenciaPeriodosFiscalesAnterioresImputableActual(difPerFiscalAntImpAct);
        // The result is the prior-period net plus the current-period net; for example, 100 - 40 +
        // (300 - 120) gives 240.
        talon.setSumaTotales(difPerFiscalAnt - difPerFiscalAntImpAct
                + (talon.getTotalDiferenciaPeriodoActual() - talon.getTotalDiferenciaImputable()));
    }
}
