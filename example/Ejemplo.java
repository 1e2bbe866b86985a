/*
 * Runs the annex checks and builds the talon from the command line. It reads the year and two
 * files in which each line is one XML fragment. It prints the findings of the year check, then
 * those of each operation. Then it hands the same raw lines to ConstructorTalon, which fills a
 * Talon, and prints the talon's header, monthly summaries and totals. Checking and building do not
 * depend on each other, so an operation line that gets findings still reaches the build.
 */
import ec.gov.sri.analisis.Critica;
import ec.gov.sri.anexo.preciosTransferencias.v01.OperacionType;
import ec.gov.sri.anexo.ptf.analisis.validadores.v01.ValidadorDatosGenerales;
import ec.gov.sri.anexo.ptf.analisis.validadores.v01.ValidadorOperacionesDelExterior;
import ec.gov.sri.anexo.ptf.contructorTalon.v01.ConstructorTalon;
import ec.gov.sri.anexo.ptf.dto.v01.ResumenOperaciones;
import ec.gov.sri.anexo.ptf.dto.v01.Talon;
import ec.gov.sri.anexo.servicios.ServicioXML;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;

/**
 * Checks and sums up an annex: java Ejemplo.java RUC RAZON_SOCIAL ANIO ESTADO OPERACIONES EMPRESAS,
 * where the last two are files of XML fragments, one a line.
 */
public class Ejemplo {

    public static void main(String[] args) throws Exception {
        // A year that is not a number stops the run here with NumberFormatException, before any
        // file is read.
        int anio = Integer.parseInt(args[2]);
        // Every line, blank ones included, is taken as one XML fragment.
        List<String> operaciones = Files.readAllLines(Paths.get(args[4]));
        List<String> empresas = Files.readAllLines(Paths.get(args[5]));
        ServicioXML servicioXML = new ServicioXML();

        imprimir("Año " + anio, new ValidadorDatosGenerales().validar(anio));
        ValidadorOperacionesDelExterior validador = new ValidadorOperacionesDelExterior();
        for (int i = 0; i < operaciones.size(); i++) {
            // Binds the fragment to OperacionType whatever its root element is called. On
            // unreadable XML, ServicioXML logs the error and returns null, and the validator
            // receives that null.
            OperacionType operacion = (OperacionType) servicioXML.unmarshall(
                    "ec.gov.sri.anexo.preciosTransferencias.v01", operaciones.get(i), OperacionType.class);
            imprimir("Operación " + (i + 1), validador.validar(anio, operacion));
        }

        Talon talon = new Talon();
        // ConstructorTalon fills the Talon it is given. It gets the text lines again, not the
        // objects bound above, together with the RUC, name and state arguments.
        ConstructorTalon.construir(talon, args[0], args[1], anio, args[3], operaciones.iterator(),
                empresas.iterator(), servicioXML);
        System.out.println("Talón: RUC " + talon.getRuc() + ", " + talon.getRazonSocial() + ", periodo "
                + talon.getPeriodoFiscal() + ", estado " + talon.getEstado());
        // Prints every monthly entry the builder stored, in list order.
        for (ResumenOperaciones mes : talon.getResumenOperaciones()) {
            System.out.println("  Mes " + mes.getMes() + ": " + mes.getNumeroOperaciones() + " operaciones, ingreso "
                    + mes.getTotalIngreso() + ", egreso " + mes.getTotalEgreso());
        }
        System.out.println("  Operaciones: " + talon.getSumaTotalOperaciones() + ", ingreso "
                + talon.getSumaTotalIngreso() + ", egreso " + talon.getSumaTotalEgreso());
        System.out.println("  Diferencia del periodo: " + talon.getTotalDiferenciaPeriodoActual() + ", imputable "
                + talon.getTotalDiferenciaImputable());
        System.out.println("  Diferencia de periodos anteriores: "
                + talon.getTotalDiferenciaPeriodosFiscalesAnteriores() + ", imputable al actual "
                + talon.getTotalDiferenciaPeriodosFiscalesAnterioresImputableActual());
        System.out.println("  Empresas relacionadas: " + talon.getEmpresasRelacionadas());
        System.out.println("  Suma total: " + talon.getSumaTotales());
    }

    private static void imprimir(String que, Collection<Critica> criticas) {
        System.out.println(que + ": " + (criticas.isEmpty() ? "sin críticas" : criticas.size() + " críticas"));
        for (Critica critica : criticas) {
            System.out.println("  " + critica.getMensaje());
        }
    }
}
