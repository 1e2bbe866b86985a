package ec.gov.sri.anexo.servicios;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;

public class ServicioXML {

    private static final Logger log = Logger.getLogger(ServicioXML.class);

    /**
     * Reads an XML fragment as the given type of the JAXB package contextPath, whatever its root
     * element is called. Returns null when the XML cannot be read.
     */
    public Object unmarshall(String contextPath, String xml, Class<?> type) {
        try {
            return JAXBContext.newInstance(contextPath).createUnmarshaller()
                    .unmarshal(new StreamSource(new StringReader(xml)), type).getValue();
        } catch (JAXBException e) {
            log.error("Error al leer el XML como " + type.getName(), e);
            return null;
        }
    }
}
