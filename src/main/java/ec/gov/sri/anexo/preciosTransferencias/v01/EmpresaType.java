/*
 * Holds one related company as read from XML: its name and two amounts carried from earlier fiscal
 * years, the second being the part charged to the current year. A field stays null when its
 * element is absent.
 */
package ec.gov.sri.anexo.preciosTransferencias.v01;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One related company of the annex, bound from XML by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EmpresaType {

    private String denominacion;

    private BigDecimal difPerFiscalAnt;

    private BigDecimal difPerFiscalAntImpAct;

    public String getDenominacion() {
        return denominacion;
    }

    public BigDecimal getDifPerFiscalAnt() {
        return difPerFiscalAnt;
    }

    public BigDecimal getDifPerFiscalAntImpAct() {
        return difPerFiscalAntImpAct;
    }
}
