// Stand-in for the shared framework's CriticaUtil, which no registry serves.
package ec.gov.sri.analisis;

public class CriticaUtil {

    public static Critica crearCriticaError(String mensaje) {
        return new Critica("ERROR", mensaje);
    }
}
