package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Mapping annotations sit on the getters, so JPA uses property access: each getter/setter pair
 * becomes a column, and renaming a getter renames the mapped property. Ids come from the database
 * sequence commPasswordPolicySeq.
 */
@Entity
@Table(name = "CsCommPasswordPolicy")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "commPasswordPolicySeq")
public class CsCommPasswordPolicy extends BaseEntity
{
    private static final long serialVersionUID = -5113791763525114827L;

    private Long id;

    private int version;

    /**
     * The limits are Long rather than long so that a null column loads as null. Callers must check
     * for null before unboxing or comparing them numerically.
     */
    private Long minimumRequiredPasswordLength;

    private Long specialCharactersAllowed;

    private Long numericCharactersAllowed;

    private Long upperCaseCharactersAllowed;

    private Long lowerCaseCharactersAllowed;

    private Long noOfPreviousPasswordsBlocked;
    
    /**
     * The flags are primitives, so they are false until set, and a null column value cannot be
     * loaded into them.
     */
    private boolean isPasswordHistoryApplicable;
    
    private boolean isPasswordStrengthApplicable;


    public CsCommPasswordPolicy()
    {
    }

    /**
     * Both flags stay false and id stays null, so the sequence assigns the id when the entity is
     * first persisted.
     */
    public CsCommPasswordPolicy(Long minimumRequiredPasswordLength, Long specialCharactersAllowed,
            Long numericCharactersAllowed, Long upperCaseCharactersAllowed,
            Long lowerCaseCharactersAllowed, Long noOfPreviousPasswordsBlocked)
    {
        super();
        this.minimumRequiredPasswordLength = minimumRequiredPasswordLength;
        this.specialCharactersAllowed = specialCharactersAllowed;
        this.numericCharactersAllowed = numericCharactersAllowed;
        this.upperCaseCharactersAllowed = upperCaseCharactersAllowed;
        this.lowerCaseCharactersAllowed = lowerCaseCharactersAllowed;
        this.noOfPreviousPasswordsBlocked = noOfPreviousPasswordsBlocked;
    }

    /**
     * Get the unique id for this object.
     * 
     * @return an unique id for this object
     */
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "ID", nullable = false)
    public Long getId()
    {
        return id;
    }

    /**
     * Set the unique id for this object.
     * 
     * @param id
     *            a unique id for this object
     */
    @Override
    public void setId(final Long id)
    {
        this.id = id;
    }

    /**
     * JPA raises this number on each update and compares it on write. A stale copy then fails to
     * save instead of overwriting newer data.
     */
    @Override
    @Version
    public int getVersion()
    {
        return version;
    }

    /**
     * Used for optimistic locking, do not call directly.
     * 
     * @param version
     *            optimistic locking version number
     */
    public void setVersion(final int version)
    {
        this.version = version;
    }

    /**
     * Retrieves the specialCharactersAllowed.
     * 
     * @return the specialCharactersAllowed
     */
    @Column(name = "specialCharactersAllowed")
    public Long getSpecialCharactersAllowed()
    {

        return specialCharactersAllowed;
    }

    /**
     * Sets the specialCharactersAllowed.
     * 
     * @param specialCharactersAllowed
     *            the specialCharactersAllowed to set
     */
    public void setSpecialCharactersAllowed(Long specialCharactersAllowed)
    {

        this.specialCharactersAllowed = specialCharactersAllowed;
    }

    /**
     * Retrieves the numericCharactersAllowed.
     * 
     * @return the numericCharactersAllowed
     */
    @Column(name = "numericCharactersAllowed")
    public Long getNumericCharactersAllowed()
    {

        return numericCharactersAllowed;
    }

    /**
     * Sets the numericCharactersAllowed.
     * 
     * @param numericCharactersAllowed
     *            the numericCharactersAllowed to set
     */
    public void setNumericCharactersAllowed(Long numericCharactersAllowed)
    {

        this.numericCharactersAllowed = numericCharactersAllowed;
    }

    /**
     * Retrieves the upperCaseCharactersAllowed.
     * 
     * @return the upperCaseCharactersAllowed
     */
    @Column(name = "upperCaseCharactersAllowed")
    public Long getUpperCaseCharactersAllowed()
    {

        return upperCaseCharactersAllowed;
    }

    /**
     * Sets the upperCaseCharactersAllowed.
     * 
     * @param upperCaseCharactersAllowed
     *            the upperCaseCharactersAllowed to set
     */
    public void setUpperCaseCharactersAllowed(Long upperCaseCharactersAllowed)
    {

        this.upperCaseCharactersAllowed = upperCaseCharactersAllowed;
    }

    /**
     * Retrieves the lowerCaseCharactersAllowed.
     * 
     * @return the lowerCaseCharactersAllowed
     */
    @Column(name = "lowerCaseCharactersAllowed")
    public Long getLowerCaseCharactersAllowed()
    {

        return lowerCaseCharactersAllowed;
    }

    /**
     * Sets the lowerCaseCharactersAllowed.
     * 
     * @param lowerCaseCharactersAllowed
     *            the lowerCaseCharactersAllowed to set
     */
    public void setLowerCaseCharactersAllowed(Long lowerCaseCharactersAllowed)
    {

        this.lowerCaseCharactersAllowed = lowerCaseCharactersAllowed;
    }

    /**
     * Retrieves the noOfPreviousPasswordsBlocked.
     * 
     * @return the noOfPreviousPasswordsBlocked
     */
    @Column(name = "noOfPreviousPasswordsBlocked")
    public Long getNoOfPreviousPasswordsBlocked()
    {

        return noOfPreviousPasswordsBlocked;
    }

    /**
     * Sets the noOfPreviousPasswordsBlocked.
     * 
     * @param noOfPreviousPasswordsBlocked
     *            the noOfPreviousPasswordsBlocked to set
     */
    public void setNoOfPreviousPasswordsBlocked(Long noOfPreviousPasswordsBlocked)
    {

        this.noOfPreviousPasswordsBlocked = noOfPreviousPasswordsBlocked;
    }

    /**
     * Retrieves the minimumRequiredPasswordLength.
     * 
     * @return the minimumRequiredPasswordLength
     */
    @Column(name = "minimumRequiredPasswordLength")
    public Long getMinimumRequiredPasswordLength()
    {

        return minimumRequiredPasswordLength;
    }

    /**
     * Sets the minimumRequiredPasswordLength.
     * 
     * @param minimumRequiredPasswordLength
     *            the minimumRequiredPasswordLength to set
     */
    public void setMinimumRequiredPasswordLength(Long minimumRequiredPasswordLength)
    {

        this.minimumRequiredPasswordLength = minimumRequiredPasswordLength;
    }

    /**
     * The property name comes from the getter, so it is passwordHistoryApplicable, while the
     * column keeps the "is" prefix.
     */
    @Column(name = "isPasswordHistoryApplicable")
    public boolean isPasswordHistoryApplicable() {
        return isPasswordHistoryApplicable;
    }

    /**
     * Setters in this class only assign the field. None of them call updateBaseMap as the profile
     * entities do.
     */
    public void setPasswordHistoryApplicable(boolean isPasswordHistoryApplicable) {
        this.isPasswordHistoryApplicable = isPasswordHistoryApplicable;
    }

    @Column(name = "isPasswordStrengthApplicable")
    public boolean isPasswordStrengthApplicable() {
        return isPasswordStrengthApplicable;
    }

    public void setPasswordStrengthApplicable(boolean isPasswordStrengthApplicable) {
        this.isPasswordStrengthApplicable = isPasswordStrengthApplicable;
    }


}
