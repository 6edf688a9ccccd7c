package norvora.cefwidgets.pods.pod.filter.impl;

import norvora.cefwidgets.docbuilder.impl.ChoiceBuilder;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.w3c.dom.Document;

/**
 * The CodetableFilter creates a filter which passes code values in the form of strings
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class CodetableFilter extends PodFilter {
  
  /**
   * CodetableFilter constructor that accepts the assessment document, id, codetable domain, 
   * options, selections, number of display columns, flag indicating if multi-choice, typically
   * if selections are passed then it will be multi-choice, otherwise false, and a label for the 
   * filter as shown to the user
   * @param workingDoc the pod container document
   * @param id ID to distinguish the filter
   * @param codetableDomain domain of the codetable
   * @param codetableName name of codetable
   * @param options list of codes which can be shown as selectable options
   * @param selection string value to be pre-selected
   * @param numColumns number of columns in which to display the radio buttons if applicable
   * @param isMultiChoice flag to distinguish between single and multi-choice lists
   * @param displayType further definition of how the list is shown (radio, checkbox, dropdown)
   * @param label label for the filter as shown to the user
   */  
    
 public CodetableFilter(Document workingDoc, String id, String codetableDomain, String codetableName, ArrayList<String> options, String selection, int numColumns, boolean isMultiChoice, String displayType, String label) {
   // Every codetable filter uses the DOMAIN renderer named CT_CHOICE. The base constructor must
   // run first, because addFilter and addFilterLabel write into the pod-setting node it creates.
   super(id, workingDoc, new RendererConfig(RendererConfig.RendererConfigType.DOMAIN, "CT_CHOICE"));
   
   ChoiceBuilder choiceBuilder = ChoiceBuilder.newInstance(codetableDomain, isMultiChoice, displayType, workingDoc);
   choiceBuilder.setNumberOfDisplayColumns(numColumns);
   choiceBuilder.setDisplayType(displayType);
   
   // Only a null list falls back to the codetable. An empty list is passed on as is rather than
   // being replaced by the codetable codes.
   if (options != null) {
     choiceBuilder.addOptions(options);
   } else {
     choiceBuilder.addOptions(getOptionsListFromCodetable(codetableName));
   }
   
   choiceBuilder.addSelection(selection);
   // addFilter puts filter-content before the widget root's class and replaces any earlier content
   // of the data node.
   this.addFilter(choiceBuilder.getWidgetRootNode());
   
   this.addFilterLabel(label);
  }
 
 /**
  * CodetableFilter constructor that accepts the assessment document, id, codetable domain, options,
  * selections, number of display columns, flag indicating if multi-choice, typically
  * if selections are passed then it will be multi-choice, otherwise false, and a label for the 
  * filter as shown to the user
  * @param workingDoc the pod container document
  * @param id ID to distinguish the filter
  * @param codetableDomain domain of the codetable
  * @param codetableName name of codetable
  * @param options list of codes which can be shown as selectable options
  * @param selections a list of pre-selected options
  * @param numColumns number of columns in which to display the radio buttons if applicable
  * @param isMultiChoice flag to distinguish between single and multi-choice lists
  * @param displayType further definition of how the list is shown (radio, checkbox, dropdown)
  * @param label label for the filter as shown to the user
  */  
 public CodetableFilter(Document workingDoc, String id, String codetableDomain, String codetableName, ArrayList<String> options, ArrayList<String> selections, int numColumns, boolean isMultiChoice, String displayType, String label) {
   // The setup is the same as in the single-selection constructor; only the selection step
   // differs.
   super(id, workingDoc, new RendererConfig(RendererConfig.RendererConfigType.DOMAIN, "CT_CHOICE"));
   
   ChoiceBuilder choiceBuilder = ChoiceBuilder.newInstance(codetableDomain, isMultiChoice, displayType, workingDoc);
   choiceBuilder.setNumberOfDisplayColumns(numColumns);
   choiceBuilder.setDisplayType(displayType);
   
   if (options != null) {
     choiceBuilder.addOptions(options);
   } else {
     choiceBuilder.addOptions(getOptionsListFromCodetable(codetableName));
   }
   
   // The whole list is added as selections; the subclass documentation states that an empty list
   // leaves nothing checked.
   choiceBuilder.addSelections(selections);
   this.addFilter(choiceBuilder.getWidgetRootNode());
   
   this.addFilterLabel(label);
  }
 
 /**
  * Returns the codes of all enabled items of the given codetable in the program locale
  * @param codetableName name of codetable
  * @return list of codes
  */
 public static ArrayList<String> getOptionsListFromCodetable(String codetableName) {
   ArrayList<String> options = new ArrayList<String>();
   
   CodeTableAdminFactory.newInstance();

   // Codes are read in the program locale of the current transaction, so the enabled set returned
   // follows that locale.
   String locale = TransactionInfo.getProgramLocale();
   
   try {
     // The LinkedHashMap keeps the order the codetable returns, so options appear in that order.
     // Only the keys (the codes) are kept; the descriptions are dropped.
     LinkedHashMap<String, String> ctCodesHM = CodeTable.getAllEnabledItems(codetableName, locale);
     
         for (String code : ctCodesHM.keySet()) {           
           options.add(code);
         }
       
   } catch (AppException ae) {
     // Checked exceptions are wrapped in AppRuntimeException, so this method and the constructors
     // that call it declare no throws clause.
     throw new AppRuntimeException(ae);
   } catch (InformationalException ie) {
     throw new AppRuntimeException(ie);
   }
 
   return options;
 }
 
}
