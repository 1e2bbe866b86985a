/*
 * Carries the declaration summary: taxpayer identity, period and state, the monthly summaries, the
 * totals of the operations and their differences, the related company names and a grand total. It
 * only stores what it is given, and every value is set from outside through setters. The lists are
 * kept and returned as the same objects, so changes made through a getter's list show in the
 * talon.
 */
package ec.gov.sri.anexo.ptf.dto.v01;

import java.util.List;

/**
 * The declaration's summary, filled by ConstructorTalon.
 */
public class Talon {

    private String ruc;

    private String razonSocial;

    /**
     * The fiscal year, the same anio that the example and the tests pass to the builder.
     */
    private int periodoFiscal;

    private String estado;

    /**
     * The tests expect twelve entries, indexed from zero, so March sits at index 2 and July at
     * index 6.
     */
    private List<ResumenOperaciones> resumenOperaciones;

    /**
     * Sum of valorDiferencia over the counted operations: 50 plus 30 gives 80 in the builder test,
     * where an operation of code 300 is left out.
     */
    private double totalDiferenciaPeriodoActual;

    /**
     * The same sum over difImputable: 20 plus 10 gives 30.
     */
    private double totalDiferenciaImputable;

    /**
     * Counts only the operations that enter the monthly summaries, 2 of the 3 in the builder test.
     */
    private int sumaTotalOperaciones;

    private double sumaTotalIngreso;

    private double sumaTotalEgreso;

    /**
     * Company names without repeats, in first-seen order: Andina, Pacifico, Andina yields Andina,
     * Pacifico.
     */
    private List<String> empresasRelacionadas;

    /**
     * Sum of every company's difPerFiscalAnt, repeats included: 100 plus 10 plus 5 gives 115. The
     * field below sums difPerFiscalAntImpAct the same way: 40 plus 0 plus 5 gives 45.
     */
    private double totalDiferenciaPeriodosFiscalesAnteriores;

    private double totalDiferenciaPeriodosFiscalesAnterioresImputableActual;

    private double sumaTotales;

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public int getPeriodoFiscal() {
        return periodoFiscal;
    }

    public void setPeriodoFiscal(int periodoFiscal) {
        this.periodoFiscal = periodoFiscal;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public List<ResumenOperaciones> getResumenOperaciones() {
        return resumenOperaciones;
    }

    public void setResumenOperaciones(List<ResumenOperaciones> resumenOperaciones) {
        this.resumenOperaciones = resumenOperaciones;
    }

    public double getTotalDiferenciaPeriodoActual() {
        return totalDiferenciaPeriodoActual;
    }

    public void setTotalDiferenciaPeriodoActual(double totalDiferenciaPeriodoActual) {
        this.totalDiferenciaPeriodoActual = totalDiferenciaPeriodoActual;
    }

    public double getTotalDiferenciaImputable() {
        return totalDiferenciaImputable;
    }

    public void setTotalDiferenciaImputable(double totalDiferenciaImputable) {
        this.totalDiferenciaImputable = totalDiferenciaImputable;
    }

    public int getSumaTotalOperaciones() {
        return sumaTotalOperaciones;
    }

    public void setSumaTotalOperaciones(int sumaTotalOperaciones) {
        this.sumaTotalOperaciones = sumaTotalOperaciones;
    }

    public double getSumaTotalIngreso() {
        return sumaTotalIngreso;
    }

    public void setSumaTotalIngreso(double sumaTotalIngreso) {
        this.sumaTotalIngreso = sumaTotalIngreso;
    }

    public double getSumaTotalEgreso() {
        return sumaTotalEgreso;
    }

    public void setSumaTotalEgreso(double sumaTotalEgreso) {
        this.sumaTotalEgreso = sumaTotalEgreso;
    }

    public List<String> getEmpresasRelacionadas() {
        return empresasRelacionadas;
    }

    public void setEmpresasRelacionadas(List<String> empresasRelacionadas) {
        this.empresasRelacionadas = empresasRelacionadas;
    }

    public double getTotalDiferenciaPeriodosFiscalesAnteriores() {
        return totalDiferenciaPeriodosFiscalesAnteriores;
    }

    public void setTotalDiferenciaPeriodosFiscalesAnteriores(double totalDiferenciaPeriodosFiscalesAnteriores) {
        this.totalDiferenciaPeriodosFiscalesAnteriores = totalDiferenciaPeriodosFiscalesAnteriores;
    }

    public double getTotalDiferenciaPeriodosFiscalesAnterioresImputableActual() {
        return totalDiferenciaPeriodosFiscalesAnterioresImputableActual;
    }

    public void setTotalDiferenciaPeriodosFiscalesAnterioresImputableActual(double totalDiferenciaPeriodosFiscalesAnterioresImputableActual) {
        this.totalDiferenciaPeriodosFiscalesAnterioresImputableActual = totalDiferenciaPeriodosFiscalesAnterioresImputableActual;
    }

    public double getSumaTotales() {
        return sumaTotales;
    }

    public void setSumaTotales(double sumaTotales) {
        this.sumaTotales = sumaTotales;
    }
}
