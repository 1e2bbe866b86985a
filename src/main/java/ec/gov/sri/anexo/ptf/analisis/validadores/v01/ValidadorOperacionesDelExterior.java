package ec.gov.sri.anexo.ptf.analisis.validadores.v01;

import ec.gov.sri.analisis.Critica;
import ec.gov.sri.analisis.CriticaUtil;
import ec.gov.sri.anexo.preciosTransferencias.v01.OperacionType;
import ec.gov.sri.rig.util.Formatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ValidadorOperacionesDelExterior {

    private static final Logger log = Logger.getLogger(ValidadorOperacionesDelExterior.class);

    public ValidadorOperacionesDelExterior() {

    }

    /**
     * Adds one critica per failed rule and never stops at the first one. A null Bienes/Servicios
     * skips every rule except Error 1.
     */
    public Collection<Critica> validar(int anio, OperacionType operacion) {

        Collection<Critica> criticas = new ArrayList<Critica>();

        // Error 1 : El campo Fecha de la Operación en Operaciones en el
        // Exterior no puede ser mayor al año que informa.

        try {
            // Only a year later than the declared one is rejected. Earlier years pass.
            if (Formatter.getAnio(Formatter.setFecha(operacion.getFechaOperacion())) > anio) {
                criticas
                        .add(CriticaUtil
                                .crearCriticaError("Error 1: El campo Fecha de la Operación en Operaciones en el Exterior: "
                                        + operacion.getFechaOperacion()
                                        + " no puede ser mayor al año que informa"));
            }
        } catch (Exception e1) {
            // If the date cannot be parsed, the error is only logged and no critica is added, so
            // the other checks still run.
            log.error("Error al validar la fecha de operaciones", e1);
        }

        if (operacion.getBienesServicios() != null) {
            // Si bienes Servicios es igual a 1

            if (operacion.getBienesServicios().equalsIgnoreCase("1")) {

                // Error 2 : El campo Valor FOB de la Operación en Operaciones
                // en el Exterior no puede estar en blanco ya que el campo
                // Bienes/Servicios es igual a 1.

                if (operacion.getValorFOB() == null) {
                    criticas
                            .add(CriticaUtil
                                    .crearCriticaError("Error 2: El campo Valor FOB de la Operación en Operaciones en el Exterior: "
                                            + operacion.getValorFOB()
                                            + " no puede estar en blanco ya que el campo Bienes/Servicios es igual a 1"));
                } else {
                    // Error 3: El campo Valor FOB de la Operación en
                    // Operaciones en el Exterior no puede ser menor o igual
                    // a 0 ya que el campo Bienes/Servicios es igual a 1.
                    if (operacion.getValorFOB().doubleValue() <= 0) {
                        criticas
                                .add(CriticaUtil
                                        .crearCriticaError("Error 3: El campo Valor FOB de la Operación en Operaciones en el Exterior: "
                                                + operacion.getValorFOB()
                                                + " no puede ser menor o igual a 0 ya que el campo Bienes/Servicios es igual a 1"));
                    }

                    // Error 4 : Los campos Distrito Aduanero, Año,
                    // Régimen, Correlativo y Verificador de la
                    // Operación en
                    // Operaciones en el Exterior no puede ser nulos ya que el
                    // campo Bienes/Servicios es igual a 1.

                    if (operacion.getDistAduanero() == null || operacion.getAnio() == null
                            || operacion.getRegimen() == null || operacion.getCorrelativo() == null
                            || operacion.getVerificador() == null) {
                        criticas
                                .add(CriticaUtil
                                        .crearCriticaError("Error 4: Los campos Distrito Aduanero, Año, Régimen, Correlativo y Verificador de la Operación en Operaciones en el Exterior no puede ser nulos ya que el campo Tipo de Operacion es igual a 1"));

                    } else {
                        // Error 5 : Los campos Distrito Aduanero, Año,
                        // Régimen, Correlativo y Verificador de la
                        // Operación en Operaciones en el Exterior deben tener
                        // valores numéricos ya que el campo
                        // Bienes/Servicios es igual a 1.
                        boolean numeros = true;
                        // Year is not parsed here because it is already an Integer. All four
                        // string fields are parsed in one block, so one bad field gives a single
                        // Error 5.
                        try {
                            Integer.parseInt(operacion.getDistAduanero());
                            Integer.parseInt(operacion.getRegimen());
                            Integer.parseInt(operacion.getCorrelativo());
                            Integer.parseInt(operacion.getVerificador());
                        } catch (NumberFormatException e) {
                            criticas
                                    .add(CriticaUtil
                                            .crearCriticaError("Error 5: Los campos Distrito Aduanero, Año, Régimen, Correlativo y Verificador de la Operación en Operaciones en el Exterior deben tener valores numéricos ya que el campo Tipo de Operacion es igual a 1"));
                            numeros = false;
                        }

                        // Error 14: El año del N. de refrendo no puede ser mayor al año actual.
                        Calendar hoy = Calendar.getInstance();
                        int anioActual = hoy.get(Calendar.YEAR);

                        // Setting numeros to false skips the check-digit test. A future refrendo
                        // year then reports only Error 14, not Error 6 as well.
                        if (operacion.getAnio() > anioActual) {
                            criticas.add(CriticaUtil.crearCriticaError("Error 14: El  año del  número de refrendo '"
                                    + operacion.getAnio() + "', es inválido no puede ser mayor a " + anioActual));
                            numeros = false;
                        }

                        // Error 6: El Número de Refrendo compuesto por los campos
                        // Distrito Aduanero, Año, Régimen,
                        // Correlativo y Verificador de la Operación en Operaciones
                        // en el Exterior no es válido.
                        int digitoVerificador = 0;
                        String anioRef = operacion.getAnio().toString();
                        String disAduanero = operacion.getDistAduanero();
                        String regimen = operacion.getRegimen();
                        String correlativo = operacion.getCorrelativo();
                        // A verifier of 0 turns the check-digit test off for this operation.
                        int verificador = numeros ? Integer.parseInt(operacion.getVerificador()) : 0;
                        if (numeros && verificador != 0) {
                            // Weighted sum over a fixed layout: the first 3 digits of the
                            // district, the last 2 digits of a four-digit year, the first 2 digits
                            // of the regime and the first 6 digits of the correlative. Weights run
                            // 2,3,4 | 5,6 | 7,8 | 9,3,4,5,6,7.
                            try {
                                digitoVerificador += (Integer.parseInt(disAduanero.substring(0, 1)) * 2);
                                digitoVerificador += (Integer.parseInt(disAduanero.substring(1, 2)) * 3);
                                digitoVerificador += (Integer.parseInt(disAduanero.substring(2, 3)) * 4);
                                digitoVerificador += (Integer.parseInt(anioRef.substring(2, 3)) * 5);
                                digitoVerificador += (Integer.parseInt(anioRef.substring(3, 4)) * 6);
                                digitoVerificador += (Integer.parseInt(regimen.substring(0, 1)) * 7);
                                digitoVerificador += (Integer.parseInt(regimen.substring(1, 2)) * 8);
                                digitoVerificador += (Integer.parseInt(correlativo.substring(0, 1)) * 9);
                                digitoVerificador += (Integer.parseInt(correlativo.substring(1, 2)) * 3);
                                digitoVerificador += (Integer.parseInt(correlativo.substring(2, 3)) * 4);
                                digitoVerificador += (Integer.parseInt(correlativo.substring(3, 4)) * 5);
                                digitoVerificador += (Integer.parseInt(correlativo.substring(4, 5)) * 6);
                                digitoVerificador += (Integer.parseInt(correlativo.substring(5, 6)) * 7);
                                // Example: district 028, year 2010, regime 10, correlative 000124 give
                                // 38 + 5 + 7 + 45 = 95. 95 % 11 = 7, so the verifier must be 7.
                                digitoVerificador %= 11;
                                // A remainder of 10 cannot be one digit, so it is mapped to 1.
                                if (digitoVerificador == 10) {
                                    digitoVerificador = 1;
                                }
                            } catch (StringIndexOutOfBoundsException e) {
                                // A field shorter than the layout gives no check digit, so the verifier
                                // cannot match it.
                                digitoVerificador = verificador + 1;
                            }
                            if (verificador != digitoVerificador) {
                                criticas
                                        .add(CriticaUtil
                                                .crearCriticaError("Error 6: El número de refrendo compuesto por los campos Distrito Aduanero: '"
                                                        + operacion.getDistAduanero()
                                                        + "' , Año: '"
                                                        + operacion.getAnio()
                                                        + "', Régimen: '"
                                                        + operacion.getRegimen()
                                                        + "' ,"
                                                        + " Correlativo: '"
                                                        + operacion.getCorrelativo()
                                                        + " y Verificador: '"
                                                        + operacion.getVerificador()
                                                        + " de la Operación en Operaciones en el Exterior: '"
                                                        + " no es válido"));
                            }

                        }
                    }
                }
            }

            // En el caso en que Bienes Servicios sea igual a 2

            // Los errores 7 y 8 son excluyentes: el error 7 se presenta
            // cuando el Valor de la Operación es nulo y el error 8 cuando es
            // menor o igual a cero.

            if (operacion.getBienesServicios().equalsIgnoreCase("2")) {
                // Error 7: El campo Valor de la Operación en Operaciones
                // en
                // el Exterior no puede ser nulo ya que el campo
                // Bienes/Servicios es igual a 2.
                if (operacion.getValor() == null) {
                    // Errors 7 and 8 exclude each other. Null gives 7 only, and a non-positive
                    // value gives 8 only.
                    criticas
                            .add(CriticaUtil
                                    .crearCriticaError("Error 7: El campo Valor de la Operación en Operaciones en el Exterior: "
                                            + operacion.getValor()
                                            + " no puede ser nulo ya que el campo Bienes/Servicios es igual a 2"));
                } else {
                    // Error 8: El campo Valor de la Operación en
                    // Operaciones en el Exterior no puede ser menor o igual a 0
                    // ya
                    // que el campo Bienes/Servicios es igual a 2.
                    if (operacion.getValor().doubleValue() <= 0) {
                        criticas
                                .add(CriticaUtil
                                        .crearCriticaError("Error 8: El campo Valor de la Operación en Operaciones en el Exterior: "
                                                + operacion.getValor()
                                                + " no puede ser menor o igual a 0 ya que el campo Bienes/Servicios es igual a 2"));
                    }
                }

            }

            // En los casos donde el campo Bienes/Servicios no es igual a 1

            if (!operacion.getBienesServicios().equalsIgnoreCase("1")) {
                // Error 10 : El campo Valor FOB de la Operación en Operaciones
                // en el Exterior no puede tener valor ya que el campo
                // Bienes/Servicios no es igual a 1.

                if (operacion.getValorFOB() != null) {
                    // This block runs for every value other than "1", including "2" and unknown
                    // codes, so customs and FOB fields must be empty there.
                    criticas
                            .add(CriticaUtil
                                    .crearCriticaError("Error 10: El campo Valor FOB de la Operación en Operaciones en el Exterior: "
                                            + operacion.getValorFOB()
                                            + " no puede tener valor ya que el campo Bienes/Servicios no es igual a 1"));
                }

                // Error 11 : Los campos Distrito Aduanero, Año,
                // Régimen, Correlativo y Verificador de la Operación
                // en Operaciones en el Exterior no puede tener valor ya que el
                // campo Bienes/Servicios no es igual a 1.

                if (operacion.getDistAduanero() != null || operacion.getAnio() != null
                        || operacion.getRegimen() != null || operacion.getCorrelativo() != null
                        || operacion.getVerificador() != null) {

                    // Any single non-null field among the five is enough to raise Error 11.
                    criticas
                            .add(CriticaUtil
                                    .crearCriticaError("Error 11: Los campos Distrito Aduanero, Año, Régimen, Correlativo y Verificador de la Operación en Operaciones en el Exterior no puede tener valor ya que el campo Bienes/Servicios no es igual a 1"));
                }

            }
        }

        return criticas;
    }
}
