/*
 * Holds one month's count of operations and its income and expense totals as plain mutable fields,
 * which the talon builder sets.
 */
package ec.gov.sri.anexo.ptf.dto.v01;

/**
 * The operations of one month of the talon.
 */
public class ResumenOperaciones {

    private int mes;

    private int numeroOperaciones;

    /**
     * Totals are double while operation amounts are BigDecimal. The tests compare whole numbers
     * such as 1000 with zero tolerance.
     */
    private double totalIngreso;

    private double totalEgreso;

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public int getNumeroOperaciones() {
        return numeroOperaciones;
    }

    public void setNumeroOperaciones(int numeroOperaciones) {
        this.numeroOperaciones = numeroOperaciones;
    }

    public double getTotalIngreso() {
        return totalIngreso;
    }

    public void setTotalIngreso(double totalIngreso) {
        this.totalIngreso = totalIngreso;
    }

    public double getTotalEgreso() {
        return totalEgreso;
    }

    public void setTotalEgreso(double totalEgreso) {
        this.totalEgreso = totalEgreso;
    }
}
