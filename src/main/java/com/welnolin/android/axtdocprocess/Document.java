/*
 * Holds the outcome of document recognition: a type string, field values keyed by ontology IRI, an
 * optional face image and a list of checksum results. addField stores a value under exactly the
 * key it is given. getField(IcaoField) looks up the constant's full IRI, while getField(String)
 * prepends ONTOLOGY_PREFIX to a short name, so both reach a stored value only when it was added
 * under the full IRI.
 */
package com.welnolin.android.axtdocprocess;

import com.welnolin.android.reiki.utils.Image;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class Document {

	public static final String ONTOLOGY_PREFIX = "http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#";
	/**
	 * Each constant's IRI is ONTOLOGY_PREFIX followed by a local name, so getField("Make") and
	 * getField(MAKE_NAME) read the same entry.
	 */
	public enum IcaoField {
		BIRTH_DATE("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#BirthDate"),
		CODELINE("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#CodeLine"),
		COUNTRY("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#Country"),
		DOCUMENT_NUMBER("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#DocumentNumber"),
		EMIT_COUNTRY("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#EmitCountry"),
		EMIT_DATE("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#EmitDate"),
		EXPIRATION_DATE("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#ExpirationDate"),
		FIRST_NAMES("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#FirstNames"),
		FIRST_REGISTRATION_DATE("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#FirstRegistrationDate"),
		GENDER("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#Gender"),
		LAST_NAMES("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#LastNames"),
		MAKE_NAME("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#Make"),
		MODEL_NAME("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#Model"),
		NATIONALITY("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#Nationality"),
		PERSONAL_NUMBER("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#PersonalNumber"),
		REGISTRATION_NUMBER("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#RegistrationNumber"),
		VEHICLE_NUMBER("http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#VehicleNumber");

		private final String iri;
		private IcaoField(String iri) {
		  this.iri = iri;
		}
		public String getIRI() {
		  return iri;
		}
	}
	
	private String documentType;
	/**
	 * Hashtable rejects null keys and values, so addField with either one null throws
	 * NullPointerException.
	 */
	private Hashtable<String, String> fields;
	/**
	 * Stays null until setFaceImage is called, as does mrzChecksumResult until its setter runs;
	 * the getters return them as stored.
	 */
	private Image faceImage;
	private List<MRZChecksumResult> mrzChecksumResult;

	public Document() {
		// Type reported until setDocumentType replaces it.
		documentType = "UNKNOWN_DOC";
		fields = new Hashtable<String, String>();
	}

	public String getDocumentType() {
		return documentType;
	}

	public Image getFaceImage() {
		return faceImage;
	}

	public String getField(String iri) {
		return fields.get(ONTOLOGY_PREFIX + iri);
	}

	public String getField(IcaoField field) {
    return fields.get(field.getIRI());
  }

	public List<MRZChecksumResult> getMrzChecksumResult() {
		return mrzChecksumResult;
	}

	/**
	 * A second value under the same key replaces the first.
	 */
	public void addField(String iri, String value) {
		fields.put(iri, value);
	}

	public void setDocumentType(String docType) {
		documentType = docType;
	}

	public void setFaceImage(Image image) {
		faceImage = image;
	}

	public void setMrzChecksumResult(List<MRZChecksumResult> mrzChecksumResult) {
		this.mrzChecksumResult = mrzChecksumResult;
	}

	/**
	 * One "key=value" line per field, each ending in a newline, in the table's iteration order,
	 * which need not match insertion order; a document with no fields gives an empty string.
	 */
	public String toString() {
		String result = "";
		for (Map.Entry<String, String> entry : fields.entrySet()) {
			result+=entry.getKey() + "=" + entry.getValue()+"\n";
		}

		return result;
	}
}
