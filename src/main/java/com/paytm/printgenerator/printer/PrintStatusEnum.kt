package com.paytm.printgenerator.printer

/**
 * Defines the print result response codes
 */
enum class PrintStatusEnum( val code :Int) {
    STARTED(-1),
    SUCCESS(0),
    PRINTER_BUSY(1),
    NO_PAGE(2),
    PACKET_ERROR(3),
    PRINTER_MAL_FUNCTION(4),
    PRINTER_HEATED(5),
    LOW_VOLTAGE(6),
    IMAGE_PATH_INVALID(7),
    /**
     * Only this constant stores the message; setErrorMessage on every other constant does nothing.
     * Being an enum singleton, the stored message is shared by every failure of this kind.
     */
    PRINT_GENERATION_FAILED(8){
        private var exception: String = ""
        override fun setErrorMessage(message: String) {
            this.exception = message
        }
    },
    UNKNOWN(9);

    /**
     * Provide functionality to setup an custom error message for a specific response code.
     */
    open fun setErrorMessage(message: String){}

    companion object{
        /**
         * @param [statusCode] Provides the result printed code
         *
         * @return Returns [PrintStatusEnum] for the provided [statusCode] else [PrintStatusEnum.UNKNOWN]
         */
        fun fromCode(statusCode: Int): PrintStatusEnum {
            // Codes are unique here, so at most one match is collected; an unmatched code gives
            // UNKNOWN.
            val statusEnumContainer: ArrayList<PrintStatusEnum> = ArrayList()
            for (value in PrintStatusEnum.values()){
                if(value.code == statusCode){
                    statusEnumContainer.add(value)
                }
            }
            return if(statusEnumContainer.isNotEmpty()){
                statusEnumContainer.first()
            }else{
                PrintStatusEnum.UNKNOWN
            }
        }
    }
}
