/*
 * Holds one foreign operation as bound from XML. It has getters only, so instances come from
 * unmarshalling. Amounts are BigDecimal, and any field whose element is missing is null; the
 * validator tests leave out elements to get their errors.
 */
package ec.gov.sri.anexo.preciosTransferencias.v01;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One foreign operation of the annex, bound from XML by field. The customs refrendo number is
 * made of distAduanero, anio, regimen, correlativo and verificador.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OperacionType {

    /** dd/MM/yyyy */
    private String fechaOperacion;

    private String codTipoOperacion;

    /** 1 for goods, 2 for services. */
    private String bienesServicios;

    /**
     * Amount for goods: the tests put it only on operations whose bienesServicios is 1.
     */
    private BigDecimal valorFOB;

    /**
     * Amount for services; a service that also carries valorFOB gets findings in the tests.
     */
    private BigDecimal valor;

    private BigDecimal valorDiferencia;

    private BigDecimal difImputable;

    private String distAduanero;

    /**
     * Integer rather than int, so a missing anio stays null instead of becoming 0.
     */
    private Integer anio;

    private String regimen;

    private String correlativo;

    private String verificador;

    public String getFechaOperacion() {
        return fechaOperacion;
    }

    public String getCodTipoOperacion() {
        return codTipoOperacion;
    }

    public String getBienesServicios() {
        return bienesServicios;
    }

    public BigDecimal getValorFOB() {
        return valorFOB;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public BigDecimal getValorDiferencia() {
        return valorDiferencia;
    }

    public BigDecimal getDifImputable() {
        return difImputable;
    }

    public String getDistAduanero() {
        return distAduanero;
    }

    public Integer getAnio() {
        return anio;
    }

    public String getRegimen() {
        return regimen;
    }

    public String getCorrelativo() {
        return correlativo;
    }

    public String getVerificador() {
        return verificador;
    }
}
