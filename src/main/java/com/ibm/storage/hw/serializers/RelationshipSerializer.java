/*
 * Writes and reads the fields of a Relationship as parameter elements inside a struct that the
 * caller opens and closes. marshall emits no struct header, closing tag or namespace scope of its
 * own, so the caller must have written the header and pushed a scope first. unmarshall fills a
 * Relationship supplied by the caller instead of creating one, so an enclosing serializer can
 * combine these fields with its own. Each tag name written in marshall must match the name
 * unmarshall tests for that field.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.VolumeIdentification;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class RelationshipSerializer {

	public static void marshall( String inScopeEncStyle, Class javaType,
		Object src, Object context, Writer sink, NSStack nsStack,
		XMLJavaMappingRegistry xjmr, SOAPContext ctx)
		throws IllegalArgumentException,IOException {

		// Throws ClassCastException if src is not a Relationship.
		Relationship relSrc  = ((Relationship) src);
		
			// source and target are passed with their runtime classes so the registry picks the
			// mapping for the actual identification type; a null one is omitted.
			if (relSrc.getSource() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("source",
				relSrc.getSource().getClass(),
				relSrc.getSource(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
			if (relSrc.getTarget() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("target",
				relSrc.getTarget().getClass(),
				relSrc.getTarget(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		
			if (relSrc.getPairState() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("pair_state",
				String.class,
				relSrc.getPairState(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		
			// The four int fields have no null case and are always written, each boxed into an
			// Integer.
			xjmr.marshall(inScopeEncStyle,
			Parameter.class,
			new Parameter("source_state",
			Integer.class,
			new Integer(relSrc.getSourceState()),
			inScopeEncStyle), null,
			sink, nsStack, ctx);
			sink.write( StringUtils.lineSeparator);
		
			xjmr.marshall(inScopeEncStyle,
			Parameter.class,
			new Parameter("target_state",
			Integer.class,
			new Integer(relSrc.getTargetState()),
			inScopeEncStyle), null,
			sink, nsStack, ctx);
			sink.write( StringUtils.lineSeparator);
		
			xjmr.marshall(inScopeEncStyle,
			Parameter.class,
			new Parameter("state_change_code",
			Integer.class,
			new Integer(relSrc.getStateChangeReasonCode()),
			inScopeEncStyle), null,
			sink, nsStack, ctx);
			sink.write( StringUtils.lineSeparator);
		
			xjmr.marshall(inScopeEncStyle,
			Parameter.class,
			new Parameter("copy_type",
			Integer.class,
			new Integer(relSrc.getCopyType()),
			inScopeEncStyle), null,
			sink, nsStack, ctx);
			sink.write( StringUtils.lineSeparator);
		
			// copy_mode has no null check, so getAllCopyModes must return a non-null collection or
			// getClass throws NullPointerException; unmarshall casts the decoded value to Vector.
			xjmr.marshall(inScopeEncStyle,
			Parameter.class,
			new Parameter("copy_mode",
			relSrc.getAllCopyModes().getClass(),
			relSrc.getAllCopyModes(), inScopeEncStyle), null,
			sink, nsStack, ctx);
			sink.write( StringUtils.lineSeparator);
	}

	/**Unmarshalls the relationship fields into target*/
   public static void unmarshall(String inScopeEncStyle, QName
	   elementType, Node src, XMLJavaMappingRegistry xjmr,
	   SOAPContext ctx, Relationship target) throws IllegalArgumentException {

		// Only setters for tags that are present get called, so any field missing from the element
		// keeps the value target already held.
		Element structElement = (Element)src;
		for (Element tempEl = DOMUtils.getFirstChildElement(structElement); tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
			// Each child is decoded into a generic Parameter by the registry; an unknown tag is
			// still decoded but then ignored.
			Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
				RPCConstants.Q_ELEM_PARAMETER, tempEl,ctx);
			Parameter param = (Parameter) (paramBean.value);
			String tagName = tempEl.getTagName();
			if (tagName.equals("source")) {
				target.setSource((VolumeIdentification) (param.getValue()));
				continue;
			}
			if (tagName.equals("target")) {
				target.setTarget((VolumeIdentification) (param.getValue()));
				continue;
			}
			if (tagName.equals("pair_state")) {
				target.setPairState((String) (param.getValue()));
				continue;
			}
			// The decoded Integer is handed to the setter as is, so a source_state element
			// carrying a non-integer type throws ClassCastException here.
			if (tagName.equals("source_state")) {
				target.setSourceState((Integer) (param.getValue()));
				continue;
			}
			if (tagName.equals("target_state")) {
				target.setTargetState((Integer) (param.getValue()));
				continue;
			}
			if (tagName.equals("state_change_code")) {
				target.setStateChangeReasonCode((Integer) (param.getValue()));
				continue;
			}
			if (tagName.equals("copy_type")) {
				target.setCopyType((Integer) (param.getValue()));
				continue;
			}
			if (tagName.equals("copy_mode")) {
				// Replaces the whole copy-mode collection rather than adding to it, so a repeated
				// copy_mode tag leaves only the last one.
				target.replaceAllCopyModes((Vector) (param.getValue()));
				continue;
			}
		}
	}
	
}
